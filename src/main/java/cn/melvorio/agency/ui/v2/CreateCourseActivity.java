/*
 * Runs the screen for creating a new course or editing an existing one passed in as a CourseInfo
 * extra, collecting fields through inline inputs and picker screens started for results. Each
 * picker returns its selection to onActivityResult, which copies it into the label lists,
 * introduction list, teacher list or trial-video URLs and refreshes the row's summary text.
 * Preview and save both go through fillCourseInfo, which validates the inputs and writes them into
 * the shared courseInfo. Saving uploads a newly picked cover first and posts the course as a
 * create or update from the upload callback; an existing course with no new cover is updated
 * directly. A registered broadcast receiver lets another screen remove the trial video or a
 * teacher while this screen stays open.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActivityCreateCourseBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.receiver.UpdateReceiver;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.TeacherChooseActivity;
import cn.melvorio.agency.ui.activity.UploadVideoActivity;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 新建课程
 *
 */

public class CreateCourseActivity extends BaseActivity implements DownloadListener {
    private ActivityCreateCourseBinding binding;
    /**
     * Local file path of a cover picked on this screen; it stays null until the cover picker
     * returns an image, and its presence is what makes saving upload a cover before posting.
     */
    private String coverPath;
    /**
     * Seeded in initData by splitting the existing comma-joined label, then replaced whole by each
     * picker result, so the picker is always handed the current selection.
     */
    private List<String> gradeLabels = new ArrayList<>();//年级标签
    private List<String> subjectLabels = new ArrayList<>();//科目标签
    private List<String> tagLabels = new ArrayList<>();//自定义标签
    /**
     * Holds a single class type; when the picker returns several values only the last one is kept.
     */
    private String classType = "";//课程类型
    /**
     * Must hold at least one entry before fillCourseInfo accepts the form; it is also handed as-is
     * to the introduction editor.
     */
    private ArrayList<ImageIntroduce> courseIntroductions = new ArrayList<>();//课程介绍
    /**
     * Shared by the teacher picker result, the delete-teacher broadcast and fillCourseInfo; the
     * teacher row shows its size.
     */
    private List<CourseTeacher> teachers = new ArrayList<>();//老师列表

    /**
     * The request codes are distinct so that onActivityResult can tell which picker answered.
     */
    private static final int REQUEST_COVER = 121;
    private static final int REQUEST_GRADE = 122;
    private static final int REQUEST_SUBJECT = 123;
    private static final int REQUEST_COURSE_INTRO = 124;
    private static final int REQUEST_CLASS_TYPE = 125;
    private static final int REQUEST_TAGS = 126;
    private static final int REQUEST_TEACHER = 127;
    private static final int REQUEST_TRIAL_VIDEO = 128;
    /**
     * Null for a new course until the first successful fillCourseInfo creates it; for an edit it
     * comes from the intent_object extra, and its non-empty id selects update rather than create.
     */
    private CourseInfo courseInfo;
    //保存按钮布局参数
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Read from the save bar's layout params on the first onResume and restored whenever the
     * keyboard hides.
     */
    private int collapsedHeight;//保存按钮初始高度
    private String auditionVideoUrl;//试听视频地址
    private String auditionCoverUrl;//试听视频封面
    /**
     * Refreshed only when the trial switch is on while fillCourseInfo runs.
     */
    private int auditionCount;//试听次数
    private UpdateReceiver updateReceiver;//课程广播
    /**
     * Holds the rules dialog so that its button callback can dismiss the same instance.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_course;
    }

    /**
     * Chooses the create or edit title, sizes the cover area, wires keyboard handling and input
     * limits, defaults the place to the agency street, and registers the deletion receiver that
     * onDestroy unregisters.
     */
    @Override
    public void initView(ViewDataBinding bind) {
        binding = (ActivityCreateCourseBinding) bind;
        // The presence of intent_object alone selects the edit title here; initData also needs a
        // non-empty id before it fills the form.
        if (getIntent().hasExtra("intent_object")) {
            courseInfo = (CourseInfo) getIntent().getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText(getString(R.string.edite_course));
        } else {
            binding.titleBar.tvTitle.setText(getString(R.string.creat_course));
        }
        binding.titleBar.tvRight.setText("预览");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        //设置选择封面高度
        binding.flCover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)((ScreenUtils.screenWidth - 16f * ScreenUtils.density) * 2 / 3)));
        //键盘监听，控制保存按钮占位
        KeyboardUtil.attach(this, binding.panelRoot,new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                // While the keyboard shows, the save bar is made transparent and squeezed to 1px
                // so it does not sit above the keyboard; hiding the keyboard restores full opacity
                // and the height saved in onResume. The null checks cover keyboard events that
                // arrive before onResume has captured the params.
                if (isShowing) {
                    binding.flSave.setAlpha(0);
                    if (null != layoutParams) {
                        layoutParams.height = 1;
                        binding.flSave.setLayoutParams(layoutParams);
                    }
                } else {
                    binding.flSave.setAlpha(1);
                    if (null != layoutParams) {
                        layoutParams.height = collapsedHeight;
                        binding.flSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        //限制输入
        binding.infoCourseName.setInputFilter(1);
        binding.infoCourseName.setTextLength(30);//课程名字最大长度为30
        binding.infoStartTime.setInputFilter(1);
        binding.infoPlace.setInputFilter(1);
        binding.infoCourseTimes.setTextLength(4);
        binding.infoPrice.setDecimalInput();
        // The street is filled in only when the agency info and its address are loaded; for an
        // existing course initData overwrites it.
        if (null != Constant.baseAgencyInfo && null != Constant.baseAgencyInfo.address) {
            binding.infoPlace.setTextInfo(Constant.baseAgencyInfo.address.getStreet());
        }
        //初始化进入详情页的广播(删除试听视频、老师)
        updateReceiver = new UpdateReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // One broadcast may carry both extras, so the video branch and the teacher branch
                // are checked independently.
                if (intent == null){
                    return;
                }
                // Clearing both URLs means the next fillCourseInfo writes empty trial-video fields
                // into courseInfo.
                if (intent.hasExtra("action_delete_video")){
                    auditionCoverUrl = "";
                    auditionVideoUrl = "";
                    binding.infoTrialVideo.setInfo("");
                }
                if (intent.hasExtra("action_delete_teacher")){
                    String id = intent.getStringExtra("action_delete_teacher");
                    //遍历删除老师
                    for (CourseTeacher courseTeacher : teachers) {
                        if (courseTeacher.getId().equalsIgnoreCase(id)) {
                            teachers.remove(courseTeacher);
                            break;
                        }
                    }
                    if (teachers.size() > 0) {
                        binding.infoTeacher.setInfo("已选择" + teachers.size() + "位老师");
                    } else {
                        binding.infoTeacher.setInfo("");
                    }
                }
            }
        };
        //注册广播
        IntentFilter filter = new IntentFilter("action_delete_info");
        //优先
        filter.setPriority(1000);
        registerReceiver(updateReceiver, filter);
    }

    /**
     * Wires the title-bar back button, the rows handled by onClick, the expandable section, the
     * trial switch and count field, the rules dialog and the preview button.
     */
    @Override
    public void initListener() {
        //返回按钮
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchBack();
            }
        });
        binding.infoGrade.setOnClickListener(this);
        binding.infoTags.setOnClickListener(this);
        binding.infoTeacher.setOnClickListener(this);
        binding.infoCourseInfo.setOnClickListener(this);
        binding.flExpand.setOnClickListener(this);
        binding.flCover.setOnClickListener(this);
        binding.flSave.setOnClickListener(this);
        binding.infoClassType.setOnClickListener(this);
        binding.infoSubject.setOnClickListener(this);
        binding.infoTrialVideo.setOnClickListener(this);
        //监听展开回调
        binding.expandLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float v, int i) {
                // Only the fully collapsed state (0) and the fully expanded state (3) update the
                // toggle text, so the label does not flicker while the section animates; on full
                // expansion the scroll view also moves down so the new fields come into view.
                switch (i) {
                    case 0:
                        //关闭
                        binding.tvExpand.setText(getString(R.string.expand));
                        binding.tvExpand.setSelected(false);
                        break;
                    case 3:
                        //完全开启
                        binding.scrollView.smoothScrollTo(0, binding.scrollView.getHeight());
                        binding.tvExpand.setText(getString(R.string.close_expand));
                        binding.tvExpand.setSelected(true);
                        break;
                }
            }
        });
        binding.ivSwitchTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch's selected state is the one flag fillCourseInfo reads to decide
                // whether a trial count is required and whether offline audition is enabled.
                if (binding.ivSwitchTrial.isSelected()) {
                    binding.ivSwitchTrial.setSelected(false);
                    binding.llAllowTrial.setVisibility(View.GONE);
                } else {
                    binding.ivSwitchTrial.setSelected(true);
                    binding.llAllowTrial.setVisibility(View.VISIBLE);
                }
            }
        });
        //试听规则
        binding.tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = null;
                dialog = DialogHelper.showSingleButtonDialog(CreateCourseActivity.this, getString(R.string.trial_rules)
                        , getString(R.string.rules_info), "知道了", new DialogHelper.TwoButtonListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
            }
        });
        //试听次数最大为10，不能以0开头
        binding.etTrialCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each delete fires afterTextChanged again, so leading zeros are stripped one per
                // pass and "05" becomes "5". A value over 10 loses its second character, so typing
                // "11" leaves "1" and "100" leaves "10".
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().startsWith("0")) {
                        s.delete(0, 1);
                    } else {
                        if (Integer.parseInt(s.toString()) > 10) {
                            s.delete(1, 2);
                            showToast("最大值为10");
                        }
                    }
                }
            }
        });
        //预览
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fillCourseInfo(true) also stores the local cover path in courseInfo so the
                // detail screen can show an unsaved cover; a later save reuses the same courseInfo
                // object.
                if (fillCourseInfo(true)) {
                    //没有检验问题，且用来表示这是预览，不用来做最后资料提交
                    Intent intent = new Intent(CreateCourseActivity.this, CourseDetailActivity.class);
                    intent.putExtra("intent_object", courseInfo);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key is consumed and routed to dispatchBack, the same path as the
        // title-bar back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //记录保存按钮初始高度
        if (null == layoutParams) {
            layoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            collapsedHeight = layoutParams.height;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fields are filled only for a course that already has an id; the comma-joined grade,
        // subject and tag strings are split back into lists so the pickers open with the current
        // selection.
        if (null != courseInfo && !TextUtils.isEmpty(courseInfo.getId())) {
            ImageLoader2.displayImageSimple(this, courseInfo.getCover(), binding.ivCover);
            binding.infoCourseName.setTextInfo(courseInfo.getCourseName());//课程名字
            binding.infoGrade.setInfo(courseInfo.getGradeLabel());//课程年级
            // A label with no comma splits into a one-element list, so a single grade still seeds
            // the list.
            gradeLabels.addAll(Arrays.asList(courseInfo.getGradeLabel().split(",")));
            binding.infoSubject.setInfo(courseInfo.getSubjectLabel());//课程科目
            subjectLabels.addAll(Arrays.asList(courseInfo.getSubjectLabel().split(",")));
            binding.infoClassType.setInfo(courseInfo.getClassTypeLabel());//课程类型
            classType = courseInfo.getClassTypeLabel();

            binding.infoCourseTimes.setTextInfo(courseInfo.getHours() + "");//课程时长
            binding.infoPrice.setTextInfo(courseInfo.getPrice() + "");//课程价格
            binding.infoCourseInfo.setInfo("已编写图文介绍");//课程介绍

            // Introductions and teachers are copied into this screen's own lists, which
            // fillCourseInfo later writes back into the same courseInfo.
            courseIntroductions.addAll(courseInfo.getCourseIntroductionList());//课程介绍集合
            //老师
            if (null != courseInfo.getCourseTeacherDtoList()) {
                teachers.addAll(courseInfo.getCourseTeacherDtoList());
            }
            if (teachers.size() > 0) {
                binding.infoTeacher.setInfo("已选择" + teachers.size() + "位老师");
            } else {
                binding.infoTeacher.setInfo("");
            }
            binding.infoStartTime.setTextInfo(courseInfo.getClassTimes());//开课时间
            binding.infoPlace.setTextInfo(courseInfo.getAddress());//上课地点
            if (!TextUtils.isEmpty(courseInfo.getUserDefineLabels())) {
                binding.infoTags.setInfo(courseInfo.getUserDefineLabels());//标签
                tagLabels.addAll(Arrays.asList(courseInfo.getUserDefineLabels().split(",")));
            }
            // The trial-video URLs are taken over only when a video URL exists, so for a course
            // without one both fields stay null.
            if (!TextUtils.isEmpty(courseInfo.getAuditionVideoUrl())) {
                binding.infoTrialVideo.setInfo("已上传试听视频");
                auditionVideoUrl = courseInfo.getAuditionVideoUrl();
                auditionCoverUrl = courseInfo.getAuditionVideoCoverUrl();
            }
            //设置线下试听
            if (courseInfo.isEnableOfflineAudition()) {
                binding.ivSwitchTrial.setSelected(true);
                binding.llAllowTrial.setVisibility(View.VISIBLE);
                binding.etTrialCount.setText(courseInfo.getEnableOffLineAuditionNum() + "");
            } else {
                binding.ivSwitchTrial.setSelected(false);
                binding.llAllowTrial.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_cover:
                // Sets up the image picker before the grid screen opens; the chosen image comes
                // back under REQUEST_COVER.
                ImagePickerHelper.openCropPicker(false);
                goActivityForResult(ImageGridActivity.class, REQUEST_COVER);
                break;
            case R.id.info_grade:
                goActivityForResult(KeyWorldActivity.class, REQUEST_GRADE, 2, (Serializable) gradeLabels);
                break;
            case R.id.info_subject:
                goActivityForResult(KeyWorldActivity.class, REQUEST_SUBJECT, 3, (Serializable) subjectLabels);
                break;
            case R.id.info_course_info:
                Intent intent = new Intent(this, CourseInfoEditeActivity.class);
                intent.putExtra("intent_string_one", 1);
                intent.putExtra("intent_object", courseIntroductions);
                startActivityForResult(intent, REQUEST_COURSE_INTRO);
                break;
            case R.id.info_classType:
                goActivityForResult(KeyWorldActivity.class, REQUEST_CLASS_TYPE, 0, classType);
                break;
            case R.id.info_tags:
                goActivityForResult(KeyWorldActivity.class, REQUEST_TAGS, 1, (Serializable) tagLabels);
                break;
            case R.id.info_teacher:
                //选择老师
                goActivityForResult(TeacherChooseActivity.class, REQUEST_TEACHER, 3, (Serializable) teachers);
                break;
            case R.id.info_trial_video:
                //上传试听视频
                Intent intent1 = new Intent(this, UploadVideoActivity.class);
                intent1.putExtra("intent_string_one", auditionCoverUrl);
                intent1.putExtra("intent_string_two", auditionVideoUrl);
                startActivityForResult(intent1, REQUEST_TRIAL_VIDEO);
                break;
            case R.id.fl_expand:
                //展开
                if (binding.expandLayout.isExpanded()) {
                    binding.expandLayout.collapse(true);
                } else {
                    binding.expandLayout.expand(true);
                }
                break;
            case R.id.fl_save:
                //检查输入
                if (fillCourseInfo(false)) {
                    if (!TextUtils.isEmpty(courseInfo.getId())) {
                        showMyDialog(getString(R.string.edite_ing), true);
                    } else {
                        showMyDialog(getString(R.string.save_ing), true);
                    }
                    if (!TextUtils.isEmpty(coverPath)) {
                        //判断有无封面，若有，则上传封面
                        String path = UUID.randomUUID().toString() + System.currentTimeMillis() + StringUtils.getExtensionWithDot(coverPath);
                        OssUploadHelper.uploadFile(this, path, coverPath, this);
                    } else {
                        if (!TextUtils.isEmpty(courseInfo.getId())) {
                            //编辑课程
                            updateCourse();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks the required fields in a fixed order and toasts only the first one that is missing,
     * then returns false. When all pass, it creates courseInfo if needed, copies every field into
     * it and returns true. A cover is required only while courseInfo is still null, so once a
     * preview or save has created it this check is skipped.
     */
    private boolean fillCourseInfo(boolean isPreview) {
        //判断输入
        if (null == courseInfo && TextUtils.isEmpty(coverPath)) {
            //封面
            showToast(getString(R.string.publish_cover_image));
            return false;
        } else {
            String courseName = binding.infoCourseName.getTextInfo();
            String grade = binding.infoGrade.getInfo();
            String subject = binding.infoSubject.getInfo();
            // This local classType hides the field and holds the row's displayed text, which is
            // the value that gets saved.
            String classType = binding.infoClassType.getInfo();
            String times = binding.infoCourseTimes.getTextInfo();
            String price = binding.infoPrice.getTextInfo();
            if (TextUtils.isEmpty(courseName)) {
                //请输入课程名称
                showToast(R.string.course_name_hint);
            } else if (TextUtils.isEmpty(grade)) {
                //年级
                showToast(R.string.course_grade_hint);
            } else if (TextUtils.isEmpty(subject)) {
                //科目
                showToast(R.string.course_subject_hint);
            }else
            if (TextUtils.isEmpty(classType)) {
                //班级类型
                showToast(R.string.class_type_hint_toast);
            } else if (TextUtils.isEmpty(price)) {
                //价格
                showToast(R.string.course_buy_price_hint);
            } else if (TextUtils.isEmpty(times)) {
                //时长
                showToast(R.string.course_times_hint_toast);
            } else if (courseIntroductions.size() == 0) {
                //课程介绍
                showToast(R.string.couser_introduce_pub_hint);
            } else {
                //在判断是否有试听次数
                if (binding.ivSwitchTrial.isSelected()) {
                    // With the trial switch on, an empty count stops validation. Otherwise the
                    // text watcher has already kept the count at 10 or less with no leading zero,
                    // and it becomes auditionCount.
                    if (TextUtils.isEmpty(binding.etTrialCount.getText().toString())) {
                        showToast(R.string.couser_trial_count_hint);
                        return false;
                    } else {
                        auditionCount = Integer.parseInt(binding.etTrialCount.getText().toString());
                    }
                }
                //全部检查通过，填充课程信息
                if (null == courseInfo) {
                    courseInfo = new CourseInfo();
                }
                // The local cover path is stored only for a preview. A save sets the cover from
                // the uploaded path in onSuccess, or keeps the existing cover when editing without
                // a new one.
                if (isPreview && !TextUtils.isEmpty(coverPath)){
                    courseInfo.setCover(coverPath);
                }
                courseInfo.setCourseName(courseName);
                courseInfo.setGradeLabel(grade);
                courseInfo.setSubjectLabel(subject);
                courseInfo.setClassTypeLabel(classType);

                // The duration field is capped at 4 characters in initView, so a numeric entry is
                // at most 9999.
                courseInfo.setHours(Integer.parseInt(times));

                courseInfo.setPrice(StringUtils.parseFloatSafe(price));
                //1 课程介绍
                courseInfo.setCourseIntroductionList(courseIntroductions);
                //2 老师信息
                courseInfo.setCourseTeacherDtoList(teachers);
                //3 开课时间
                courseInfo.setClassTimes(binding.infoStartTime.getTextInfo());
                //4 上课地点
                courseInfo.setAddress(binding.infoPlace.getTextInfo());
                //5 标签
                courseInfo.setUserDefineLabels(binding.infoTags.getInfo());
                //6 试听视频
                courseInfo.setAuditionVideoCoverUrl(auditionCoverUrl);
                courseInfo.setAuditionVideoUrl(auditionVideoUrl);
                //7 是否允许试听
                if (binding.ivSwitchTrial.isSelected()) {
                    courseInfo.setEnableOfflineAudition(true);
                    courseInfo.setEnableOffLineAuditionNum(auditionCount);
                } else {
                    courseInfo.setEnableOfflineAudition(false);
                }
                return true;
            }
        }
        return false;

    }

    @Override
    public void onProgress(long progress, long total) {

    }

    /**
     * Called by OssUploadHelper with the uploaded path once the cover upload succeeds; an empty id
     * tells a new course from an edit.
     */
    @Override
    public void onSuccess(String filePath) {
        //课程封面图片上传成功
        courseInfo.setCover(filePath);
        if (TextUtils.isEmpty(courseInfo.getId())) {
            //新建课程
            createCourse();
        } else {
            //编辑课程
            updateCourse();
        }

    }

    /**
     * When the upload fails, the progress dialog closes and the failure message shown depends on
     * whether the course already has an id.
     */
    @Override
    public void onFailure() {
        dismissMyDialog();
        if (!TextUtils.isEmpty(courseInfo.getId())) {
            //编辑失败
            showToast(getString(R.string.edite_faild));
        } else {
            //保存失败
            showToast(getString(R.string.save_failed));
        }
    }

    /**
     * Posts courseInfo as JSON. On success the server's result is parsed back into a CourseInfo
     * and returned to the caller with RESULT_OK before the screen finishes, while onFinish closes
     * the progress dialog.
     */
    private void createCourse(){
        AgencyApi.createCourse(JsonUtils.toJsonString(courseInfo), CreateCourseActivity.this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                Intent intent = new Intent();
                intent.putExtra("intent_object", (Parcelable) JsonUtils.parseObject(result.result.toString(), CourseInfo.class));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Works like createCourse against the update endpoint, but shows a success toast before the
     * updated CourseInfo is returned.
     */
    private void updateCourse(){
        AgencyApi.updateCourse(JsonUtils.toJsonString(courseInfo),this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                showToast(R.string.update_course_success);
                Intent intent = new Intent();
                intent.putExtra("intent_object", (Parcelable) JsonUtils.parseObject(result.result.toString(), CourseInfo.class));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    /**
     * Returns early when no Intent came back, since every branch reads its result from the extras
     * of data; each list result replaces the held selection and refreshes the row summary.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }
        switch (requestCode) {
            case REQUEST_COVER:
                //封面
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used, and its local path is kept for the upload
                // on save.
                if (images.size() > 0) {
                    coverPath = images.get(0).path;//上传oss需要手机地址
                    ImageLoader2.displayImageSimple(CreateCourseActivity.this, coverPath, binding.ivCover);
                    binding.tvAddCover.setText("点击可更换图片");
                }
                break;
            case REQUEST_GRADE:
                //年级
                List<String> grades = (List<String>) data.getSerializableExtra("intent_object");
                //清除原先列表
                gradeLabels.clear();
                gradeLabels.addAll(grades);
                // Joins the labels with commas and no trailing separator, so [A, B] gives "A,B";
                // this is the format initData splits and fillCourseInfo reads back from the row.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < gradeLabels.size(); i++) {
                    if (i < gradeLabels.size() - 1) {
                        sb.append(gradeLabels.get(i)).append(",");
                    } else {
                        sb.append(gradeLabels.get(i));
                    }
                }
                binding.infoGrade.setInfo(sb.toString());
                break;
            case REQUEST_SUBJECT:
                //科目
                List<String> subjects = (List<String>) data.getSerializableExtra("intent_object");
                //清空原先
                subjectLabels.clear();
                subjectLabels.addAll(subjects);
                StringBuilder sub = new StringBuilder();
                for (int i = 0; i < subjectLabels.size(); i++) {
                    if (i < subjectLabels.size() - 1) {
                        sub.append(subjectLabels.get(i)).append(",");
                    } else {
                        sub.append(subjectLabels.get(i));
                    }
                }
                binding.infoSubject.setInfo(sub.toString());
                break;
            case REQUEST_COURSE_INTRO:
                //课程介绍编辑
                ArrayList<ImageIntroduce> imageIntroduces = (ArrayList<ImageIntroduce>) data.getSerializableExtra("intent_object");
                // A null result keeps the current introductions; an empty list clears them but
                // leaves the row's label unchanged.
                if (imageIntroduces != null) {
                    courseIntroductions.clear();
                    courseIntroductions.addAll(imageIntroduces);
                    if (courseIntroductions.size() > 0) {
                        binding.infoCourseInfo.setInfo("已编写图文介绍");
                    }
                }
                break;
            case REQUEST_CLASS_TYPE:
                //班级类型
                List<String> classTypes = (List<String>) data.getSerializableExtra("intent_object");
                if (classTypes.size() > 0) {
                    // The loop leaves classType at the last entry, so [A, B] gives B; an empty
                    // list clears it.
                    for (int j = 0; j < classTypes.size(); j++) {
                        classType = classTypes.get(j);
                    }
                } else {
                    classType = "";
                }
                binding.infoClassType.setInfo(classType);
                break;
            case REQUEST_TAGS:
                //标签
                List<String> tags = (List<String>) data.getSerializableExtra("intent_object");
                tagLabels.clear();
                tagLabels.addAll(tags);
                // Uses the same comma join as the grade and subject branches, so the tag row and
                // the saved labels stay in the format initData splits.
                StringBuilder ses = new StringBuilder();
                for (int i = 0; i < tagLabels.size(); i++) {
                    if (i < tagLabels.size() - 1) {
                        ses.append(tagLabels.get(i)).append(",");
                    } else {
                        ses.append(tagLabels.get(i));
                    }
                }
                binding.infoTags.setInfo(ses.toString());
                break;
            case REQUEST_TEACHER:
                //老师
                List<CourseTeacher> list = (List<CourseTeacher>) data.getSerializableExtra("intent_object");
                // A null result keeps the current teachers; otherwise the list is replaced and the
                // summary shows the new count or is cleared.
                if (list != null) {
                    teachers.clear();
                    teachers.addAll(list);
                    if (teachers.size() > 0) {
                        binding.infoTeacher.setInfo("已选择" + teachers.size() + "位老师");
                    } else {
                        binding.infoTeacher.setInfo("");
                    }
                }
                break;
            case REQUEST_TRIAL_VIDEO:
                //上传试听视频
                auditionVideoUrl = data.getStringExtra("intent_string_two");
                auditionCoverUrl = data.getStringExtra("intent_string_one");
                if (!TextUtils.isEmpty(auditionVideoUrl)) {
                    binding.infoTrialVideo.setInfo("已上传试听视频");
                }
                break;
        }

    }

    /**
     * Unregisters the receiver registered in initView and clears the field so it is not
     * unregistered twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
    }
}
