/*
 * A screen for adding a new teacher, or for editing one that the launching intent passes in under
 * "intent_object". initView picks the mode and initData sets up three rich-text editors with
 * counters; in edit mode it also fills every field from that teacher. Pickers (image grid, keyword
 * list, contacts) report back through onActivityResult into the image paths and the grade, subject
 * and style lists. Save checks the fields, builds uploadParams and uploads any new images through
 * OssUploadHelper with this activity as callback. onStringMapReceived then adds the image URLs and
 * creates or updates; the compressed cover copy is deleted when the request finishes or when
 * onStringMapUpdated reports the save failed.
 */
package cn.melvorio.agency.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import runtime.permission.Permissions;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.databinding.ActivityAddTeacherBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.ui.v2.KeyWorldActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.StringUtils;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 添加老师 编辑老师
 */
public class AddTeacherActivity extends BaseActivity implements ValueMapCallback {
    private ActivityAddTeacherBinding binding;
    /**
     * Set once in initView from whether the extra is present. It decides whether an avatar is
     * required and whether create or update is called.
     */
    private boolean isEditMode = false;//是否是编辑模式
    /**
     * Only assigned in edit mode and null otherwise, so every read of it sits behind isEditMode.
     */
    private CourseTeacher teacher;//老师实体
    /**
     * Local paths of images picked in this session. They stay null until a picker returns, and
     * null means the stored image is kept and nothing is uploaded for it.
     */
    private String headImagePath, coverImagePath;
    /**
     * Request codes that onActivityResult uses to tell results apart; they must stay distinct from
     * the keyword codes below.
     */
    private final static int REQUEST_HEAD_IMAGE = 198, REQUEST_COVER_IMAGE = 199, REQUEST_CONTACT = 200;
    private final static int REQUEST_GRADE = 122;//年级
    private final static int REQUEST_SUBJECT = 123;//科目
    private final static int REQUEST_STYLE = 124;//授课风格

    /**
     * Current selections. In edit mode they start from the teacher's comma-separated values, go to
     * the keyword screen on click, and are replaced by the list it returns.
     */
    private List<String> gradeList = new ArrayList<>();//年级
    private List<String> subjectList = new ArrayList<>();//科目
    private List<String> styleList = new ArrayList<>();//授课风格

    /**
     * Created in initData from the saved bundle; its state is saved in onSaveInstanceState and
     * released in onDestroy.
     */
    private RTManager richEditorManager;//富文本编辑器

    /**
     * The two keys are made fresh on each save and used to look up uploaded URLs in the map handed
     * to onStringMapReceived. coverCompressedPath points to the temporary compressed cover, which
     * is deleted after the request.
     */
    private String avatarFileKey, coverFileKey, coverCompressedPath;
    /**
     * Built on each save, then filled with image URLs by onStringMapReceived before the submit
     * methods send it.
     */
    private HttpParams uploadParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_teacher;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (ActivityAddTeacherBinding) viewDataBinding;

        // The mode depends only on this extra being present, not on its value.
        if (getIntent().hasExtra("intent_object")) {
            binding.titleBar.tvTitle.setText(getString(R.string.edite_teacher));
            isEditMode = true;
            teacher = getIntent().getParcelableExtra("intent_object");
        } else {
            binding.titleBar.tvTitle.setText(getString(R.string.add_teacher));
            isEditMode = false;
        }

        binding.titleBar.tvRight.setText(getString(R.string.publish_save));
        binding.titleBar.tvRight.setTextColor(ContextCompat.getColor(AddTeacherActivity.this, R.color.text_colorprimary_c_sel));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);

        binding.infoName.setInputFilter(1);
        binding.infoName.setTextLength(10);
        binding.infoMotto.setInputFilter(1);
        binding.infoMotto.setTextLength(30);
        binding.infoYears.setTextLength(2);
    }

    @Override
    public void initListener() {
        binding.ivHead.setOnClickListener(this);
        binding.ivCover.setOnClickListener(this);
        binding.infoGrade.setOnClickListener(this);
        binding.infoSubject.setOnClickListener(this);
        binding.infoStyle.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        // Contact lookup asks for READ_CONTACTS and READ_PHONE_STATE first. It then starts
        // ACTION_PICK on the phone-number directory type, so the returned Uri names a phone row
        // that REQUEST_CONTACT reads.
        binding.tvGetcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chekPermission(getString(R.string.conatct_permisson), new PermissionCallback() {
                    @Override
                    public void havePermission() {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.PICK");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        startActivityForResult(intent, REQUEST_CONTACT);
                    }
                }, Permissions.READ_CONTACTS, Permissions.READ_PHONE_STATE);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The manager is built with the restore bundle and the editors are registered before their
        // watchers are set.
        RTApi richContext = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this, true));

        richEditorManager = new RTManager(richContext, bundle);
        richEditorManager.registerEditor(binding.etIntroduce, true);
        richEditorManager.registerEditor(binding.etOtherInfo, true);
        richEditorManager.registerEditor(binding.etReword, true);

        // Shows the editor's current length against 300, e.g. 42 characters gives "42/300". The
        // same pattern repeats for the awards and other-info editors.
        binding.etIntroduce.setMyWatcher(new RTEditText.a_2() {
            @Override
            public void a(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvCount.setText(s.length() + "/300");
                } else {
                    binding.tvCount.setText("0/300");
                }
            }
        });
        binding.etReword.setMyWatcher(new RTEditText.a_2() {
            @Override
            public void a(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvRewordCount.setText(s.length() + "/300");
                } else {
                    binding.tvRewordCount.setText("0/300");
                }
            }
        });
        binding.etOtherInfo.setMyWatcher(new RTEditText.a_2() {
            @Override
            public void a(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvOtherCount.setText(s.length() + "/300");
                } else {
                    binding.tvOtherCount.setText("0/300");
                }
            }
        });

        // Prefills the form from the teacher being edited; optional fields left empty on the
        // teacher are left untouched in the form.
        if (isEditMode) {
            //编辑老师 处理下数据
            ImageLoader2.displayAvatar(this, teacher.getTeacherAvatar(), binding.ivHead);
            ImageLoader2.displayImageWithThumbnail(this, teacher.getTeacherPerStylePic(), binding.ivCover);
            binding.infoName.setTextInfo(teacher.getTeacherName());
            if (!TextUtils.isEmpty(teacher.getPhone())) {
                binding.infoPhone.setTextInfo(teacher.getPhone());
            }
            if (!TextUtils.isEmpty(teacher.getGrade())) {
                binding.infoGrade.setInfo(teacher.getGrade());
                // Splitting on commas undoes the join in onActivityResult, e.g. "a,b" becomes [a,
                // b], so the keyword screen gets the stored selection.
                gradeList.addAll(Arrays.asList(teacher.getGrade().split(",")));
            }
            if (!TextUtils.isEmpty(teacher.getSubject())) {
                binding.infoSubject.setInfo(teacher.getSubject());
                subjectList.addAll(Arrays.asList(teacher.getSubject().split(",")));
            }
            // A teaching age of 0 or less leaves the field blank instead of showing "0".
            if (teacher.getTeachingAge() > 0) {
                binding.infoYears.setTextInfo(String.valueOf(teacher.getTeachingAge()));
            }
            if (!TextUtils.isEmpty(teacher.getTeachingStyle())) {
                binding.infoStyle.setInfo(teacher.getTeachingStyle());
                styleList.addAll(Arrays.asList(teacher.getTeachingStyle().split(",")));
            }
            if (!TextUtils.isEmpty(teacher.getTeachingResult())) {
                // Stored rich text goes through StringUtils.spanToFont before it is loaded into
                // the editor.
                binding.etIntroduce.setRichTextEditing(true, StringUtils.spanToFont(teacher.getTeachingResult()));
            }
            if (!TextUtils.isEmpty(teacher.getMotto())) {
                binding.infoMotto.setTextInfo(teacher.getMotto());
            }
            if (!TextUtils.isEmpty(teacher.getAwards())) {
                binding.etReword.setRichTextEditing(true, StringUtils.spanToFont(teacher.getAwards()));
            }
            if (!TextUtils.isEmpty(teacher.getTeacherIntroduction())) {
                binding.etOtherInfo.setRichTextEditing(true, StringUtils.spanToFont(teacher.getTeacherIntroduction()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_head:
                // The helper configures the picker before the grid screen opens, so these two
                // calls must stay in this order.
                ImagePickerHelper.openAvatarCropPicker();
                goActivityForResult(ImageGridActivity.class, REQUEST_HEAD_IMAGE);
                break;
            case R.id.info_grade://年级
                // The current list goes along as the selection; the returned list replaces it in
                // onActivityResult.
                goActivityForResult(KeyWorldActivity.class, REQUEST_GRADE, 2, (Serializable) gradeList);
                break;
            case R.id.info_subject://科目
                goActivityForResult(KeyWorldActivity.class, REQUEST_SUBJECT, 3, 1, (Serializable) subjectList);
                break;
            case R.id.info_style://授课风格
                goActivityForResult(KeyWorldActivity.class, REQUEST_STYLE, 4, (Serializable) styleList);
                break;
            case R.id.iv_cover:
                ImagePickerHelper.openSingleImagePicker();
                goActivityForResult(ImageGridActivity.class, REQUEST_COVER_IMAGE);
                break;
            case R.id.tv_right://发布更新
                String teacherName = binding.infoName.getTextInfo();
                String phone = binding.infoPhone.getTextInfo();
                String courseGrade = binding.infoGrade.getInfo();
                String courseSubject = binding.infoSubject.getInfo();
                String teachingAge = binding.infoYears.getTextInfo();
                String style = binding.infoStyle.getInfo();
                String intro = binding.etIntroduce.getText().toString();
                String motto = binding.infoMotto.getTextInfo();
                String reword = binding.etReword.getText().toString();
                String other = binding.etOtherInfo.getText().toString();
                // The first failed check shows its toast and stops the save. An avatar is only
                // required when adding, because an edit can keep the stored one. Phone, motto,
                // awards and other info are not checked.
                if (!isEditMode && TextUtils.isEmpty(headImagePath)) {
                    showToast(R.string.head_image_hint);
                } else if (TextUtils.isEmpty(teacherName)) {
                    showToast(R.string.teacher_name_hint);
                } else if (TextUtils.isEmpty(courseGrade)) {
                    showToast(getString(R.string.please_choose) + "所授年级");
                } else if (TextUtils.isEmpty(courseSubject)) {
                    showToast(getString(R.string.please_choose) + "所授科目");
                } else if (TextUtils.isEmpty(teachingAge)) {
                    showToast(getString(R.string.please_edit) + "教龄");
                } else if (TextUtils.isEmpty(style)) {
                    showToast(getString(R.string.please_choose) + "教学风格");
                } else if (TextUtils.isEmpty(intro)) {
                    showToast(getString(R.string.please_edit) + "老师教学成果");
                } else {
                    // A new params object on each save, so nothing left over from an earlier
                    // attempt is sent.
                    uploadParams = new HttpParams();
                    uploadParams.put("teacherName", teacherName);
                    uploadParams.put("phone", phone);
                    uploadParams.put("grade", courseGrade);
                    uploadParams.put("subject", courseSubject);
                    uploadParams.put("teachingAge", teachingAge);
                    uploadParams.put("teachingStyle", style);
                    uploadParams.put("teachingResult", intro);
                    uploadParams.put("motto", motto);
                    uploadParams.put("awards", reword);
                    uploadParams.put("teacherIntroduction", other);

                    if (!isEditMode) {
                        showMyDialog(getString(R.string.add_ing), true);
                    } else {
                        // Edit mode sends the id and the stored image URLs as defaults;
                        // onStringMapReceived puts the URLs again after an upload.
                        uploadParams.put("id", teacher.getId());
                        //没有修改图片 就传递上次图片地址
                        uploadParams.put("teacherAvatar", teacher.getTeacherAvatar());
                        uploadParams.put("teacherPerStylePic", teacher.getTeacherPerStylePic());
                        showMyDialog(getString(R.string.edite_ing), true);
                    }

                    //需要上传的文件map
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    // The upload key is a random UUID plus the current millis plus the file
                    // extension, e.g. "<uuid><millis>.jpg".
                    if (!TextUtils.isEmpty(headImagePath)) {
                        avatarFileKey = UUID.randomUUID().toString() + System.currentTimeMillis() + StringUtils.getExtensionWithDot(headImagePath);
                        stringStringHashMap.put(avatarFileKey, headImagePath);
                    }
                    if (!TextUtils.isEmpty(coverImagePath)) {
                        //计算并记录图片的宽度和高度
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(coverImagePath, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        File coverFile = ImageCompressor.get(getApplicationContext()).compress(new File(coverImagePath));
                        // The key carries the original size, e.g. a 1080 by 720 photo gives
                        // "<uuid><millis>-1080x720.jpg". The same width and height are also sent
                        // as params.
                        coverFileKey = UUID.randomUUID().toString() + System.currentTimeMillis() + "-" + width + "x" + height + StringUtils.getExtensionWithDot(coverImagePath);
                        // The compressed copy is what gets uploaded, and its path is kept so the
                        // copy can be deleted later.
                        stringStringHashMap.put(coverFileKey, coverFile.getAbsolutePath());
                        coverCompressedPath = coverFile.getAbsolutePath();
                        uploadParams.put("width", width);
                        uploadParams.put("height", height);
                    }
                    // With no new images the upload is skipped. This can only happen in edit mode,
                    // since adding requires a head image, so update is the right call here.
                    if (stringStringHashMap.size() > 0) {
                        OssUploadHelper.uploadFileMap(this, stringStringHashMap, this);
                    } else {
                        submitTeacherUpdate();
                    }
                }

                break;
        }
    }

    @Override
    public void onLongMap(HashMap<String, Long> longHashMap) {

    }

    @Override
    public void onStringMapReceived(HashMap<String, String> map) {
        // Turns the local keys made in onClick into the uploaded URLs, then sends create or update
        // depending on the mode.
        uploadParams.put("teacherAvatar", map.get(avatarFileKey));
        uploadParams.put("teacherPerStylePic", map.get(coverFileKey));

        if (isEditMode) {
            submitTeacherUpdate();
        } else {
            submitNewTeacher();
        }
    }

    @Override
    public void onStringMapUpdated(HashMap<String, String> map) {
        // Posted to the UI thread because it changes the dialog and shows a toast. It also deletes
        // the compressed cover, because no request will follow.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissMyDialog();
                showToast(R.string.save_failed);
                if (!TextUtils.isEmpty(coverCompressedPath)) {
                    File f = new File(coverCompressedPath);
                    if (f.exists() && f.isFile()) {
                        f.delete();
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Editor state is saved next to the activity's own, so the RTManager constructor in
        // initData can restore it.
        richEditorManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing tells the manager whether the activity is ending for good or only being
        // recreated.
        richEditorManager.onDestroy(isFinishing());
    }

    /**
     * 提交新老师
     */
    private void submitNewTeacher() {
        // Create request; onFinish hides the dialog and deletes the compressed cover copy.
        AgencyApi.createTeacher(uploadParams, this, new ResultCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
                if (!TextUtils.isEmpty(coverCompressedPath)) {
                    File f = new File(coverCompressedPath);
                    if (f.exists() && f.isFile()) {
                        f.delete();
                    }
                }
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                Intent intent = new Intent();
                // The response's result is parsed into a CourseTeacher and returned to the caller
                // under "intent_object" with RESULT_OK.
                CourseTeacher courseTeacher = JsonUtils.parseObject(jsonResult.result.toString(), CourseTeacher.class);
                intent.putExtra("intent_object", (Parcelable) courseTeacher);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 提交老师更新
     */
    private void submitTeacherUpdate() {
        AgencyApi.updateTeacher(uploadParams, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
                if (!TextUtils.isEmpty(coverCompressedPath)) {
                    File f = new File(coverCompressedPath);
                    if (f.exists() && f.isFile()) {
                        f.delete();
                    }
                }
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                // Update returns RESULT_OK with an empty intent; the caller gets no teacher object
                // back.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling for every request code; resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GRADE://年级
                // The returned list replaces the selection and is joined with commas, no trailing
                // comma, e.g. [a, b, c] gives "a,b,c". The subject and style cases do the same.
                List<String> addYearLists = (List<String>) data.getSerializableExtra("intent_object");
                gradeList.clear();
                gradeList.addAll(addYearLists);
                StringBuilder yearB = new StringBuilder();
                for (int i = 0; i < gradeList.size(); i++) {
                    if (i < gradeList.size() - 1) {
                        yearB.append(gradeList.get(i)).append(",");
                    } else {
                        yearB.append(gradeList.get(i));
                    }
                }
                binding.infoGrade.setInfo(yearB.toString());
                break;
            case REQUEST_SUBJECT://科目
                List<String> addSubjectLists = (List<String>) data.getSerializableExtra("intent_object");
                subjectList.clear();
                subjectList.addAll(addSubjectLists);
                StringBuilder subjectB = new StringBuilder();
                for (int i = 0; i < subjectList.size(); i++) {
                    if (i < subjectList.size() - 1) {
                        subjectB.append(subjectList.get(i)).append(",");
                    } else {
                        subjectB.append(subjectList.get(i));
                    }
                }
                binding.infoSubject.setInfo(subjectB.toString());
                break;
            case REQUEST_STYLE://授课风格
                List<String> addStyles = (List<String>) data.getSerializableExtra("intent_object");
                styleList.clear();
                styleList.addAll(addStyles);
                StringBuilder styleB = new StringBuilder();
                for (int i = 0; i < styleList.size(); i++) {
                    if (i < styleList.size() - 1) {
                        styleB.append(styleList.get(i)).append(",");
                    } else {
                        styleB.append(styleList.get(i));
                    }
                }
                binding.infoStyle.setInfo(styleB.toString());
                break;
            case REQUEST_HEAD_IMAGE://头像
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used; the path is stored for upload on the next
                // save and shown at once.
                if (images != null) {
                    ImageItem imageItem = images.get(0);
                    //设置显示图片
                    headImagePath = imageItem.path;
                    ImageLoader2.displayAvatar(this, headImagePath, binding.ivHead);
                }
                break;
            case REQUEST_COVER_IMAGE://封面头图
                ArrayList<ImageItem> coverImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (coverImages != null) {
                    ImageItem imageItem = coverImages.get(0);
                    //设置显示图片
                    coverImagePath = imageItem.path;
                    ImageLoader2.displayImageSimple(this, coverImagePath, binding.ivCover);
                }
                break;
            case REQUEST_CONTACT://电话联系人
                // Every returned row is read and the last one wins; a null Uri leaves the cursor
                // null and the loop is skipped.
                String phoneNum = null, contactName = null;

                Uri contactData = data.getData();
                ContentResolver cr = getContentResolver();
                Cursor cursor = null;
                if (contactData != null) {
                    cursor = cr.query(contactData,
                            new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
                }
                while (cursor != null && cursor.moveToNext()) {
                    contactName = cursor.getString(cursor
                            .getColumnIndex(Phone.DISPLAY_NAME));
                    phoneNum = cursor.getString(cursor
                            .getColumnIndex(Phone.NUMBER));
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (phoneNum != null) {
                    // Dashes become spaces, then all spaces go, e.g. "010-1234 5678" becomes
                    // "01012345678". An empty result leaves the phone field as it was.
                    phoneNum = phoneNum.replaceAll("-", " ")
                            .replaceAll(" ", "");
                }
                if (!TextUtils.isEmpty(phoneNum)) {
                    binding.infoPhone.setTextInfo(phoneNum);
                }
                break;
        }
    }
}
