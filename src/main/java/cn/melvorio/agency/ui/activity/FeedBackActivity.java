/*
 * Collects feedback text and up to five pictures and submits them. With pictures, a worker thread
 * compresses each one, maps a generated upload key to each compressed file in uploadedImages, then
 * posts YASUO_FINISH. Handling that message passes the map to OssUploadHelper.uploadFileMap, with
 * this activity as the ValueMapCallback. onStringMapReceived then posts code 211 with the returned
 * map, and handling 211 sends the map's values plus the text through AgencyApi.addFeedBack.
 * Without pictures, code 211 is posted at once with an empty map.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.UploadPicAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.customview.DividerItemDecoration2;
import cn.melvorio.agency.databinding.FeedBackBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.StringUtils;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 反馈建议
 */
public class FeedBackActivity extends BaseActivity implements ValueMapCallback {
    private FeedBackBinding binding;
    //图片管理
    private UploadPicAdapter imageAdapter;
    /**
     * Created in initView and handed to the adapter in initData, so initView must run first. The
     * adapter, the picker result and the submit thread all work on this same list.
     */
    private ArrayList<com.lzy.imagepicker.bean.ImageItem> selectedImages;
    //要上传的图片list
    private HashMap<String, String> uploadedImages = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (FeedBackBinding) view;
        binding.titleBar.tvTitle.setText(getString(R.string.suggestion_feedback));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(getString(R.string.submit));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        DividerItemDecoration2 decoration = new DividerItemDecoration2(this);
        decoration.setDivider(ContextCompat.getDrawable(this, R.drawable.divider_grid_drable));
        binding.recycler.addItemDecoration(decoration);
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        // The same limit of 5 is passed to UploadPicAdapter in initData.
        ImagePickerHelper.openPickerWithLimit(5);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty description does nothing: no dialog and no message appear.
                if (!TextUtils.isEmpty(binding.etDesc.getText().toString())) {
                    // The progress dialog stays up until onFinish in addFeedBack's callback
                    // dismisses it.
                    showMyDialog("提交中...", true);
                    if (selectedImages.size() > 0) {
                        new Thread() {
                            @Override
                            public void run() {
                                //处理图片并生成上传文件名
                                uploadedImages.clear();
                                for (com.lzy.imagepicker.bean.ImageItem imageItem : selectedImages) {
                                    File file = ImageCompressor.get(getApplicationContext()).compress(new File(imageItem.path));
                                    // Each key joins Constant.UUID, the current millis, a random
                                    // UUID and the compressed file's extension, such as .jpg. The
                                    // random part keeps keys distinct even when two files are
                                    // handled in the same millisecond.
                                    String key = Constant.UUID + System.currentTimeMillis() + UUID.randomUUID() + StringUtils.getExtensionWithDot(file.getAbsolutePath());
                                    uploadedImages.put(key, file.getAbsolutePath());
                                }
                                //发送上传
                                mhandler.sendEmptyMessage(Constant.YASUO_FINISH);
                            }
                        }.start();
                    } else {
                        // An empty map skips compression and upload, so the request carries only
                        // content.
                        mhandler.sendMessage(Message.obtain(null, 211, new HashMap<String, String>()));
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //配置图片
        imageAdapter = new UploadPicAdapter(this, selectedImages, 5);
        imageAdapter.setOnItemActionListener(new UploadPicAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                //加号
                if (position == selectedImages.size()) {
                    //添加图片
                    Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                    intent.putExtra("IMAGES", selectedImages);
                    startActivityForResult(intent, Constant.IMAGE_PICKER);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                //切换编辑状态
                if (position != selectedImages.size()) {
                    if (imageAdapter.isEditable()) {
                        imageAdapter.setEditable(false);
                    } else {
                        imageAdapter.setEditable(true);
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {
                //删除该图片
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        binding.recycler.setAdapter(imageAdapter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.YASUO_FINISH:
                //上传文件
                OssUploadHelper.uploadFileMap(this, uploadedImages, this);
                break;
            case 211:
                //网络请求数据
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
                int j = 0;
                // Each uploaded value becomes imageUrl1, imageUrl2 and so on; two uploads give
                // imageUrl1 and imageUrl2. The numbering follows the HashMap's iteration order,
                // not the order the pictures were picked.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    j++;
                    params.put("imageUrl" + j, entry.getValue(), new boolean[0]);
                }
                params.put("content", binding.etDesc.getText().toString(), new boolean[0]);
                AgencyApi.addFeedBack(params, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissMyDialog();
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        // On success the server's message is shown and the screen closes.
                        showToast(result.msg);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == Constant.IMAGE_PICKER) {
            //返回的图片
            ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
            // The picker returns the whole selection, so the list is replaced rather than appended
            // to.
            selectedImages.clear();
            selectedImages.addAll(images);
            //刷新列表
            imageAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLongMap(HashMap<String, Long> map) {
    }

    @Override
    public void onStringMapReceived(HashMap<String, String> map) {
        //上传图片完成
        Message message = Message.obtain();
        message.what = 211;
        message.obj = map;
        mhandler.sendMessage(message);
    }

    @Override
    public void onStringMapUpdated(HashMap<String, String> map) {
    }
}
