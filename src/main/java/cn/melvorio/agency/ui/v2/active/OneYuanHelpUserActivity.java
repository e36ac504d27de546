/*
 * Lets the user fill in or edit a person record (avatar, name, grade, school, a hardship
 * description and up to eight photos) and returns it to the calling screen as a result under
 * "intent_object". A record passed in under the same extra pre-fills the form in initData. Saving
 * validates the fields, gives each local photo a random upload key, compresses those photos on a
 * background thread and then posts message 109, where handleMessage adds the avatar and starts the
 * upload. The upload callbacks swap the keys for the returned values, delete the compressed files
 * and finish with RESULT_OK, or show a failure toast and keep the form open.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.UploadPicAdapter;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.customview.DividerItemDecoration2;
import cn.melvorio.agency.databinding.OneYuanHelpUserBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.activity.OneYuanHelpUser;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.ScanImageActivity;
import cn.melvorio.agency.ui.v2.KeyWorldActivity;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 一元助力 被助力用户信息
 */

public class OneYuanHelpUserActivity extends BaseActivity implements ValueMapCallback {
    /**
     * Request code for the avatar crop picker; its result sets avatarPath, while
     * REQUEST_CODE_GRADE answers come from the grade screen.
     */
    private final static int REQUEST_CODE_HEAD_IMAGE=1022;
    private final static int REQUEST_CODE_GRADE=122;
    private OneYuanHelpUserBinding binding;
    /**
     * Photos shown in the grid. The adapter is built on this same list, so changes here only
     * appear after notifyDataSetChanged. An item with a non-empty i is a local photo of the
     * current save, and i holds its upload key.
     */
    private ArrayList<ImageItem> imageItems;
    private UploadPicAdapter imageAdapter;
    /**
     * Upload key to local file path for the current save. The compression thread replaces values
     * with the compressed file's path, and both upload callbacks clear the map so a retry starts
     * empty.
     */
    private HashMap<String, String> uploadFiles = new HashMap<>();
    /**
     * Current grade selection, sent to and replaced by the grade screen; only its first entry is
     * shown.
     */
    private List<String> selectedGrades=new ArrayList<>();
    /**
     * Local path of a newly picked avatar; while empty, no avatar is uploaded and the record keeps
     * its old one.
     */
    private String avatarPath="";
    /**
     * Key of the avatar in uploadFiles and in the upload result map; a new one is made on every
     * save that has an avatarPath.
     */
    private String avatarKey="";
    /**
     * Record being edited; null when the caller passed none, in which case a new one is created on
     * the first valid save and an avatar is required.
     */
    private OneYuanHelpUser helpUser;
    /**
     * Captured on the first onResume so the keyboard listener can collapse the save bar and
     * restore it to originalHeight; until then keyboard events only change its alpha.
     */
    private LinearLayout.LayoutParams contentLayoutParams;
    private int originalHeight;

    @Override
    public boolean handleMessage(Message msg) {
        // Message 109 is posted from onClick once local photos are ready, compressed or none to
        // do; it is the only place an upload is started.
        switch (msg.what) {
            case 109:
                //去上传照片
                if (!TextUtils.isEmpty(avatarPath)){
                    // The avatar key is built only here, after the image thread has finished, so
                    // the avatar path is uploaded as picked and is never passed through the step
                    // at 307. The key is a random UUID, the current millis and the extension, e.g.
                    // "<uuid>1700000000000.jpg".
                    avatarKey=UUID.randomUUID().toString()+System.currentTimeMillis()+ StringUtils.getExtensionWithDot(avatarPath);
                    uploadFiles.put(avatarKey, avatarPath);
                }
                // With nothing to upload, every photo path is already remote and the record is
                // returned at once; otherwise the upload callbacks finish the screen.
                if (uploadFiles.size() > 0)
                    OssUploadHelper.uploadFileMap(this, uploadFiles, this);
                else {
                    List<String> images = new ArrayList<>();
                    for (ImageItem item : imageItems) {
                        images.add(item.path);
                    }
                    helpUser.setImages(images);
                    Intent intent = new Intent();
                    intent.putExtra("intent_object",helpUser);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.one_yuan_help_user;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding= (OneYuanHelpUserBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.help_user));
        binding.nameInfo.setInputFilter(1);
        binding.schoolInfo.setInputFilter(1);
        //键盘开启关闭状态判断
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.saveLayout.setAlpha(0);
                    if (null != contentLayoutParams) {
                        contentLayoutParams.height = 1;
                        binding.saveLayout.setLayoutParams(contentLayoutParams);
                    }
                } else {
                    binding.saveLayout.setAlpha(1);
                    if (null != contentLayoutParams) {
                        contentLayoutParams.height = originalHeight;
                        binding.saveLayout.setLayoutParams(contentLayoutParams);
                    }
                }
            }
        });
        // Four photos per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        DividerItemDecoration2 divider = new DividerItemDecoration2(this);
        divider.setDivider(ContextCompat.getDrawable(this, R.drawable.divider_grid_drable));
        binding.recyclerView.addItemDecoration(divider);
        if (imageItems == null)
            imageItems = new ArrayList<>();
        // May be null when the screen is opened for a new record; onClick then requires an avatar
        // before saving.
        helpUser=getIntent().getParcelableExtra("intent_object");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume stores the params, so originalHeight is the height before any
        // keyboard change; a later resume during a collapse would otherwise record a height of 1.
        if (null == contentLayoutParams) {
            contentLayoutParams = (LinearLayout.LayoutParams) binding.saveLayout.getLayoutParams();
            originalHeight = contentLayoutParams.height;
        }
    }

    @Override
    public void initListener() {
        binding.head.setOnClickListener(this);
        binding.gradeInfo.setOnClickListener(this);
        binding.saveLayout.setOnClickListener(this);
        binding.introduceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 500, e.g. 12 characters give "12/500".
                if (!TextUtils.isEmpty(s)) {
                    binding.countText.setText(s.length() + "/500");
                } else
                    binding.countText.setText("0/500");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Existing photos become items with only a path and no key, so on save a remote one is
        // kept as it is.
        if (null!=helpUser){
            ImageLoader2.displayAvatar(this, helpUser.getAvatar(), binding.head);
            binding.nameInfo.setTextInfo(helpUser.getName());
            binding.gradeInfo.setInfo(helpUser.getGrade());
            binding.schoolInfo.setTextInfo(helpUser.getSchool());
            binding.introduceEdit.setText(helpUser.getTroubleDesc());
            if (null!=helpUser.getImages()){
                for (String item :
                        helpUser.getImages()) {
                   ImageItem imageItem=new ImageItem();
                   imageItem.path=item;
                   imageItems.add(imageItem);
                }
            }
        }
        // The limit of 8 matches the picker limit at 195.
        imageAdapter = new UploadPicAdapter(this, imageItems, 8);
        imageAdapter.setOnItemActionListener(new UploadPicAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the list size lies past the last photo, so it opens the
                // picker; any smaller position previews all photos starting at the tapped one.
                if (position == imageItems.size()) {
                    //去选图
                    ImagePickerHelper.openPickerWithLimit(8);
                    Intent intent = new Intent(OneYuanHelpUserActivity.this, ImageGridActivity.class);
                    // The current items go to the picker, and its result replaces the whole list
                    // in onActivityResult.
                    intent.putExtra("IMAGES", imageItems);
                    startActivityForResult(intent, Constant.IMAGE_PICKER);
                } else {
                    //查看大图
                    List<String> imgs = new ArrayList<>();
                    for (ImageItem item :
                            imageItems) {
                        imgs.add(item.path);
                    }
                    Intent intent = new Intent(OneYuanHelpUserActivity.this, ScanImageActivity.class);
                    intent.putExtra("intent_string_one", position);
                    intent.putExtra("intent_object", (Serializable) imgs);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scal_fade_in, R.anim.anim_stay);
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onItemDelete(int position) {
                // Removing from the shared list is enough for the adapter; the full refresh
                // redraws the positions after it.
                imageItems.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setEditable(true);
        binding.recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()){
            case R.id.iv_head:
                //头像
                ImagePickerHelper.openAvatarCropPicker();
                intent=new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent,REQUEST_CODE_HEAD_IMAGE);
                break;
            case R.id.info_grade:
                //年级
                goActivityForResult(KeyWorldActivity.class,REQUEST_CODE_GRADE,2,1,(Serializable) selectedGrades);
                break;
            case R.id.fl_save:
                // An avatar is required only for a new record; an existing one keeps its avatar
                // unless a new one was picked.
                if (null==helpUser&&TextUtils.isEmpty(avatarPath)) {
                    showToast("请选择头像");
                    break;
                }
                String name = binding.nameInfo.getTextInfo();
                String grade = binding.gradeInfo.getInfo();
                String school = binding.schoolInfo.getTextInfo();
                String introduce = binding.introduceEdit.getText().toString();
                // Checks run in form order, and the first empty field stops the save with its
                // toast; the record is not touched until all pass.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    break;
                }
                if (TextUtils.isEmpty(grade)) {
                    showToast(getString(R.string.please_choose) + "所读年级");
                    break;
                }
                if (TextUtils.isEmpty(school)) {
                    showToast("请输入所读学校");
                    break;
                }
                if (TextUtils.isEmpty(introduce)) {
                    showToast("请输入相关困难说明");
                    break;
                }
                if (imageItems.size()==0) {
                    showToast("请至少选取一张相关照片");
                    break;
                }
                if (null==helpUser)
                    helpUser=new OneYuanHelpUser();
                helpUser.setName(name);
                helpUser.setGrade(grade);
                helpUser.setSchool(school);
                helpUser.setTroubleDesc(introduce);
                // Only local paths get a key; a path starting with http counts as already uploaded
                // and is kept. The key is also stored in the item's i so onStringMapReceived can
                // look up its uploaded value, e.g. /sdcard/a.png gets a key ending in the millis
                // and ".png".
                for (int i = 0; i < imageItems.size(); i++) {
                    ImageItem item = imageItems.get(i);
                    if (!TextUtils.isEmpty(item.path) && !item.path.startsWith("http") && !item.path.startsWith("https")) {
                        String key=UUID.randomUUID().toString()+System.currentTimeMillis()+ StringUtils.getExtensionWithDot(item.path);
                        uploadFiles.put(key, item.path);
                        item.i  = key;
                    }
                }
                // Compression reads and writes files, so it runs off the main thread, and the
                // handler brings control back to handleMessage. A file that does not exist keeps
                // its original path in the map.
                if (uploadFiles.size() > 0) {
                    showProgressDialog(false);
                    new Thread() {
                        public void run() {
                            //压缩待上传的本地图片
                            for (Map.Entry<String, String> item : uploadFiles.entrySet()) {
                                File file = new File(item.getValue());
                                if (!file.exists()) {
                                    continue;
                                }
                                item.setValue(com.compressor.image.ImageCompressor.get(getApplicationContext()).compress(file).getAbsolutePath());
                            }
                            mhandler.sendEmptyMessage(109);
                        }
                    }.start();
                } else {
                    //如果有头像需要上传，需要弹出提示
                    if (!TextUtils.isEmpty(avatarPath)) showProgressDialog(false);
                    mhandler.sendEmptyMessage(109);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns no data and leaves the form unchanged.
        if (data!=null){
            switch (requestCode){
                case Constant.IMAGE_PICKER://获取照片
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    imageItems.clear();
                    imageItems.addAll(images);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_HEAD_IMAGE:
                    ArrayList<ImageItem> headImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Only the first picked image is used as the avatar; it is uploaded on the
                    // next save.
                    if (headImages.size()>0){
                        avatarPath=headImages.get(0).path;
                        ImageLoader2.displayAvatar(this, avatarPath, binding.head);
                    }
                    break;
                case REQUEST_CODE_GRADE:
                    //年级
                    List<String> gradeList= (List<String>) data.getSerializableExtra("intent_object");
                    selectedGrades.clear();
                    selectedGrades.addAll(gradeList);
                    // Only the first selected grade is shown and later saved; an empty selection
                    // clears the field.
                    if (selectedGrades.size()>0)
                        binding.gradeInfo.setInfo(selectedGrades.get(0));
                    else
                        binding.gradeInfo.setInfo("");
                    break;
            }
        }
    }

    @Override
    public void onLongMap(final HashMap<String, Long> map) {
        // Progress is the plain average of the per-file values, e.g. 40 and 80 give 60; the sum is
        // kept in a long before the division, and the result goes to the dialog on the main
        // thread.
        long count = 0;
        for (Map.Entry<String, Long> item : map.entrySet()) {
            count += item.getValue();
        }
        final int progress = (int) (count / map.size());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateProgress(progress);
            }
        });
    }

    @Override
    public void onStringMapReceived(final HashMap<String, String> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                //删除本地文件
                for (Map.Entry<String, String> item : uploadFiles.entrySet()) {
                    // The avatar entry is skipped because its value is still the user's picked
                    // file. Only image entries are deleted, and those may point to the files
                    // produced at 307.
                    if (!item.getKey().equalsIgnoreCase(avatarKey)) {
                        File file = new File(item.getValue());
                        if (file.exists())
                            file.delete();
                    }
                }
                uploadFiles.clear();
                // The avatar changes only if the result has a value for its key, so a save without
                // a new avatar keeps the old one.
                if (null!=map.get(avatarKey))
                    helpUser.setAvatar(map.get(avatarKey));
                List<String> images=new ArrayList<>();
                for (ImageItem item :
                        imageItems) {
                    // Items with a key were uploaded and take the value returned for that key; the
                    // others keep their remote path. The list order is kept in the result.
                    if (!TextUtils.isEmpty(item.i)) {
                        item.path=map.get(item.i);
                    }
                    images.add(item.path);
                }
                helpUser.setImages(images);
                Intent intent = new Intent();
                intent.putExtra("intent_object",helpUser);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onStringMapUpdated(HashMap<String, String> infos) {
        // On this path the compressed files are removed and the map cleared as on success, but the
        // record is not returned. Each item keeps its local path, and its i is overwritten with a
        // new key on the next save, so the form can be saved again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                //删除本地文件
                for (Map.Entry<String, String> item : uploadFiles.entrySet()) {
                    if (!item.getKey().equalsIgnoreCase(avatarKey)) {
                        File file = new File(item.getValue());
                        if (file.exists())
                            file.delete();
                    }
                }
                uploadFiles.clear();
                showToast(getString(R.string.save_failed));
            }
        });
    }
}
