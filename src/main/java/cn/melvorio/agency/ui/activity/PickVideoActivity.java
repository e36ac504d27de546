/*
 * Lets the user pick one local video from a three-column grid and return it to the calling screen.
 * initView prepares the grid and title bar. initData builds the adapter over the shared videoList
 * and starts a background scan, whose result comes back through the activity handler into
 * handleMessage. The single selection lives in selectedVideo: toggling a cell's check rebinds the
 * whole grid so at most one cell shows as checked, and the confirm button hands that video back as
 * a result extra.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import runtime.permission.Permissions;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.customview.DividerItemDecoration2;
import cn.melvorio.agency.databinding.ActivityPickVideoBinding;
import cn.melvorio.agency.databinding.VideoItemLayoutBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.VideoScanner;
import cn.melvorio.agency.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class PickVideoActivity extends BaseActivity {

    /**
     * The adapter is given this list by reference, so updates must change this list in place
     * rather than replace it.
     */
    private List<VideoInfo> videoList;
    private BaseRecyclerAdapter<VideoInfo> adapter;
    /**
     * The one chosen video, or null when nothing is checked; cells compare their own path against
     * it when they are bound.
     */
    private VideoInfo selectedVideo;
    private ActivityPickVideoBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_video;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (ActivityPickVideoBinding) view;
        binding.titleBar.tvTitle.setText(getString(R.string.video));
        // initData passes this list into the adapter, so it has to exist before initData runs.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        binding.videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        DividerItemDecoration2 decoration = new DividerItemDecoration2(this);
        decoration.setDivider(ContextCompat.getDrawable(this, R.drawable.divider_grid_drable));
        binding.videoRecycler.addItemDecoration(decoration);
        binding.titleBar.tvRight.setText(getString(R.string.confirm));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the activity closes without calling setResult, so the
                // caller receives the default cancelled result.
                if (selectedVideo == null) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    // The selected video goes back under the "intent_object" key together with
                    // RESULT_OK.
                    intent.putExtra("intent_object", selectedVideo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BaseRecyclerAdapter<VideoInfo>(videoList, R.layout.video_item_layout) {
            @Override
            public void bindData(ViewDataBinding binding, final VideoInfo video, int position) {
                final VideoItemLayoutBinding itemBinding = (VideoItemLayoutBinding) binding;
                // Each cell is a square one third of the screen width, and the thumbnail is
                // requested at the same size. For example, a 1080 px wide screen gives 360 × 360
                // cells.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth / 3, ScreenUtils.screenWidth / 3));
                ImageLoader2.displayImageSized(PickVideoActivity.this, video.getPath(), itemBinding.ivBg, ScreenUtils.screenWidth / 3, ScreenUtils.screenWidth / 3);
                //解决item复用问题
                if (selectedVideo != null) {
                    // Paths are compared ignoring case, so two entries that differ only in letter
                    // case would both show as checked.
                    if (selectedVideo.getPath().equalsIgnoreCase(video.getPath())) {
                        itemBinding.ivCheck.setSelected(true);
                    } else {
                        itemBinding.ivCheck.setSelected(false);
                    }
                } else {
                    itemBinding.ivCheck.setSelected(false);
                }
                itemBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unchecking clears the selection, and checking replaces any earlier
                        // selection. notifyDataSetChanged then rebinds every cell, so the
                        // previously checked cell is cleared by the path comparison above.
                        if (itemBinding.ivCheck.isSelected()) {
                            itemBinding.ivCheck.setSelected(false);
                            selectedVideo = null;
                        } else {
                            itemBinding.ivCheck.setSelected(true);
                            selectedVideo = video;
                        }
                        notifyDataSetChanged();
                    }
                });
                itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the cell body plays the video instead of selecting it. Playback
                        // starts only after the listed permissions pass the inherited permission
                        // check.
                        PickVideoActivity.this.chekPermission(PickVideoActivity.this.getString(R.string.sdcard_permisson), new BaseActivity.PermissionCallback() {
                            @Override
                            public void havePermission() {
                                PickVideoActivity.this.startVideoActivity(video.getPath(), "videoondemand", "software");
                            }
                        }, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE, Permissions.CAMERA);
                    }
                });
            }
        };
        binding.videoRecycler.setAdapter(adapter);
        loadVideos();
    }


    private void loadVideos() {
        // The dialog stays up until handleMessage receives FILE_LOAD_FINISH.
        showMyDialog("", true);
        new Thread() {
            @Override
            public void run() {
                // The scan runs off the main thread, and its list is posted back to the handler
                // rather than touching the adapter here.
                List<VideoInfo> tempVideos = VideoScanner.getLocalVideos(PickVideoActivity.this);
                mhandler.sendMessage(Message.obtain(null, Constant.FILE_LOAD_FINISH, tempVideos));
            }
        }.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.FILE_LOAD_FINISH:
                dismissMyDialog();
                List<VideoInfo> tempVideos = (List<VideoInfo>) msg.obj;
                // An empty scan result leaves the current list untouched, but the adapter is still
                // refreshed.
                if (tempVideos.size() > 0) {
                    videoList.clear();
                    videoList.addAll(tempVideos);
                }
                adapter.notifyDataSetChanged();
                break;
        }
        // Every message, including FILE_LOAD_FINISH, is also passed on to the inherited handler.
        return super.handleMessage(msg);
    }
}
