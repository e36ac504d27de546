/*
 * Lets the user pick a local video, preview it and upload it together with a cover image, then
 * hands the upload results back to the caller. initData shows any existing cover and video passed
 * in by the launching intent. onActivityResult stores the picked VideoInfo, loads a frame into the
 * preview and saves that bitmap to the image cache. The save button uploads the cached cover and
 * the video; each upload callback is posted to mhandler, and handleMessage then updates progress,
 * returns the results or closes the dialog. videoInfo is the shared state: while it is null, Save
 * just finishes, and delete sets it back to null.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.databinding.UploadVideoBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.VideoInfo;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.FileUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.HashMap;
import java.util.UUID;

public class UploadVideoActivity extends BaseActivity {
    private UploadVideoBinding binding;
    /**
     * Request code used to launch PickVideoActivity; onActivityResult checks for it.
     */
    private static final int REQUEST_PICK_VIDEO = 1902;
    /**
     * Set from the picker result and cleared by delete; while null, Save closes the screen without
     * uploading.
     */
    private VideoInfo videoInfo;
    /**
     * Both keys are regenerated on each save click and read later by the callbacks and
     * handleMessage to pick this upload's entries out of the result maps, so they must not change
     * while an upload is in progress.
     */
    private String coverKey;
    private String videoKey;
    private AlertDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_video;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (UploadVideoBinding) viewBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.video_upload));
        // Width -1 is MATCH_PARENT; the height is half the screen height.
        binding.ivVideoBg.setLayoutParams(new FrameLayout.LayoutParams(-1, ScreenUtils.screenHeight / 2));
        ImagePickerHelper.openSingleImagePicker();
    }

    @Override
    public void initListener() {
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button listeners read deleteDialog when pressed, by which time it holds the
                // dialog returned for this click; the null checks cover any press before that
                // assignment.
                deleteDialog = null;
                deleteDialog = DialogHelper.showMessageDialog(UploadVideoActivity.this, "\u5220\u9664\u63d0\u793a", "\u4f60\u786e\u5b9a\u8981\u5220\u9664\u8be5\u89c6\u9891\u5417?", "\u786e\u5b9a", "\u53d6\u6d88", new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        // Receivers of this action are told the video was removed; the screen then
                        // clears the preview, hides delete and drops videoInfo, so a later Save
                        // only finishes.
                        Intent intent = new Intent("action_delete_info");
                        intent.putExtra("action_delete_video", "");
                        sendBroadcast(intent);
                        binding.ivVideoBg.setImageResource(R.drawable.divider_drawable);
                        binding.ivDelete.setVisibility(View.INVISIBLE);
                        videoInfo = null;
                    }

                    @Override
                    public void onCancel() {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }

                    }
                });
            }
        });
        binding.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(PickVideoActivity.class, REQUEST_PICK_VIDEO);
            }
        });
        binding.ivVideoBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(PickVideoActivity.class, REQUEST_PICK_VIDEO);
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picked video (never chosen, or deleted), Save closes the screen without
                // setting a result.
                if (videoInfo != null) {
                    // Durations above 600000 are rejected with a toast and no upload starts.
                    if (videoInfo.getDuration() > 600000) {
                        showToast("\u89c6\u9891\u5927\u5c0f\u9650\u523610\u5206\u949f\u5185,\u8bf7\u5904\u7406\u540e\u4e0a\u4f20");
                    } else {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // The video key is Constant.UUID + current millis + the file's extension
                        // with its dot, e.g. UUID "u1", millis 123, path "a/b.mp4" gives
                        // "u1123.mp4"; the cover key uses a random UUID, so the two keys are
                        // distinct.
                        videoKey = Constant.UUID + System.currentTimeMillis() + StringUtils.getExtensionWithDot(videoInfo.getPath());
                        coverKey = UUID.randomUUID().toString() + System.currentTimeMillis() + ".jpg";
                        // The cover path has the same name that onActivityResult saves the preview
                        // bitmap under, so the cover uploaded is whichever bitmap was last saved
                        // there.
                        params.put(coverKey, FileUtils.getImageCacheDir(UploadVideoActivity.this) + Constant.UUID + "agencyvideo.jpg");
                        params.put(videoKey, videoInfo.getPath());
                        showProgressDialog(false);
                        // Each callback turns its data into a Message for mhandler, and
                        // handleMessage does all the view and result work.
                        OssUploadHelper.uploadFileMap(UploadVideoActivity.this, params, new ValueMapCallback() {
                            @Override
                            public void onLongMap(HashMap<String, Long> value) {
                                // Missing entries count as 0, and the null check avoids unboxing a
                                // null Long; progress is the mean of the two values, e.g. cover
                                // 100 and video 40 give 70, truncated to int.
                                long cover = value.get(coverKey) != null ? value.get(coverKey) : 0;
                                long video = value.get(videoKey) != null ? value.get(videoKey) : 0;
                                Message message = Message.obtain();
                                message.arg1 = (int) ((cover + video) / 2);
                                message.what = 1;
                                mhandler.sendMessage(message);
                            }

                            @Override
                            public void onStringMapReceived(HashMap<String, String> value) {
                                Message message = Message.obtain();
                                message.obj = value;
                                message.what = 2;
                                mhandler.sendMessage(message);
                            }

                            @Override
                            public void onStringMapUpdated(HashMap<String, String> status) {
                                // The status map is ignored; this path only closes the progress
                                // dialog, without setting a result or finishing.
                                mhandler.sendEmptyMessage(3);
                            }
                        });
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        // what 1 carries progress in arg1, what 2 the key-to-result map, what 3 means stop
        // waiting; other codes go straight to the base class.
        switch (message.what) {
            case 1:
                updateProgress(message.arg1);
                break;
            case 2:
                dismissProgressDialog();
                // The map is keyed by coverKey and videoKey; its two values are returned under the
                // same extra names that initData reads from its launching intent.
                HashMap<String, String> result = (HashMap<String, String>) message.obj;
                Intent intent = new Intent();
                intent.putExtra("intent_string_one", result.get(coverKey));
                intent.putExtra("intent_string_two", result.get(videoKey));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 3:
                dismissProgressDialog();
                break;
        }
        return super.handleMessage(message);
    }

    @Override
    public void initData(Bundle bundle) {
        // Either extra may be missing; the cover and delete button are shown only for a non-empty
        // cover, and play does nothing without a video address.
        final String coverUrl = getIntent().getStringExtra("intent_string_one");
        final String videoUrl = getIntent().getStringExtra("intent_string_two");
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader2.displayImageSimple(UploadVideoActivity.this, coverUrl, binding.ivVideoBg);
            binding.ivDelete.setVisibility(View.VISIBLE);
        }

        // This listener plays the existing video and is replaced in onActivityResult once a new
        // video is picked.
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    startVideoActivity(videoUrl, "videoondemand", "software");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data for this request code is accepted; resultCode is not checked.
        if (data != null && requestCode == REQUEST_PICK_VIDEO) {
            videoInfo = data.getParcelableExtra("intent_object");
            binding.ivDelete.setVisibility(View.VISIBLE);
            // Replaced so that play now uses the picked file's local path instead of the address
            // from the launching intent.
            binding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getPath())) {
                        startVideoActivity(videoInfo.getPath(), "videoondemand", "software");
                    }
                }
            });
            // After the frame is shown in the preview, the bitmap is written to the image cache
            // under the name that the save button uploads as the cover.
            ImageLoader2.loadImageIntoTarget(UploadVideoActivity.this, videoInfo.getPath(), new BitmapImageViewTarget(binding.ivVideoBg) {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    FileUtils.saveBitmap(UploadVideoActivity.this, Constant.UUID + "agencyvideo.jpg", resource);
                }
            });
        }
    }
}
