/*
 * Runs the form for creating or editing a group-buy course offer and sends it to the server as a
 * CourseForm. Edit mode is chosen in initView by the presence of the "intent_object" extra, and
 * initData then fills the fields from that parcelled form. The course, award coupon and cover
 * image are picked in other screens and come back through onActivityResult into the courses,
 * awardCoupons and coverImagePath fields. The date fields are filled by wheel pickers. On save,
 * onClick checks the fields in a fixed order and copies them into courseForm. If a new cover was
 * picked, it uploads that image first, and the upload's onSuccess then calls createPinCourse or
 * updatePinCourse; in edit mode with no new cover, it calls updatePinCourse directly.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.PublishPinCourseBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.Course;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼课商品创建/编辑页
 */
public class CreatePinCourseActivity extends BaseActivity implements DownloadListener {

    /**
     * initView casts the binding to PublishPinCourseBinding, so the layout returned here must be
     * the one that generates that binding class, or the cast throws ClassCastException.
     */
    @Override
    public int getLayoutId() {
        return R.layout.publish_pin_course;
    }

    /**
     * Assigned once in initView; every view access in this class goes through it, so it must be
     * set before the listeners and initData use it.
     */
    private PublishPinCourseBinding binding;

    /**
     * True only when the activity was started with an "intent_object" extra. It decides the title,
     * whether a cover image is required on save, and whether a finished upload leads to an update
     * or a create request.
     */
    private boolean isEditMode = false;

    /**
     * The three request codes are distinct, so onActivityResult can route each returned result to
     * its own case.
     */
    private static final int REQUEST_COVER = 0X79;//选择封面
    private static final int REQUEST_AWARD = 0X7A;//选择活动奖励
    private static final int REQUEST_COURSE = 0X7f;//选择课程

    /**
     * In edit mode this comes from the intent. In create mode it stays null until save passes
     * every check, and is only then created, before any upload starts.
     */
    private CourseForm courseForm;//表单数据
    /**
     * Local path of a newly picked cover. When it is non-empty, save uploads it; it is required in
     * create mode only, because an edited form already carries a cover URL.
     */
    private String coverImagePath;

    /**
     * Only the first element is used, both for display and as the course stored in the form; it is
     * replaced wholesale by the course chooser's result.
     */
    private List<Course> courses = new ArrayList<>();
    /**
     * Optional award; save copies the first element into the form or clears the award when the
     * list is empty.
     */
    private List<Ticket> awardCoupons = new ArrayList<>();

    @Override
    public void initView(ViewDataBinding viewDataBinding) {

        binding = (PublishPinCourseBinding) viewDataBinding;

        binding.titleBar.tvRight.setText(getString(R.string.check_example));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);

        // -1 is MATCH_PARENT, so the cover frame fills the width at half that height (a 2:1 box),
        // e.g. 1080 px wide gives 540 px high.
        binding.flCover.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.screenWidth / 2));

        binding.infoPinPrice.initPriceInput();
        binding.infoPinMasterPrice.initPriceInput();
        binding.infoDingPrice.setIndex(4);
        binding.infoDingPrice.initPriceInput();

        // An edit is detected only by the extra's presence; the parcelled form may still be null,
        // which initData guards against.
        Intent intent = getIntent();
        if (intent.hasExtra("intent_object")) {
            isEditMode = true;
            courseForm = intent.getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText(getString(R.string.edite_pin_course));
        } else {
            isEditMode = false;
            binding.titleBar.tvTitle.setText(getString(R.string.pub_pin_course_info));
        }


        //键盘相关
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                // While the soft keyboard is up, the save bar is made invisible and shrunk to 1 px
                // high so it does not sit above the keyboard. When the keyboard hides, its
                // recorded height is restored. Before onResume has captured the params, only the
                // alpha changes.
                if (isShowing) {
                    binding.flSave.setAlpha(0F);
                    if (coverLayoutParams != null) {
                        coverLayoutParams.height = 1;
                        binding.flSave.setLayoutParams(coverLayoutParams);
                    }
                } else {
                    binding.flSave.setAlpha(1f);
                    if (coverLayoutParams != null) {
                        coverLayoutParams.height = coverOriginalHeight;
                        binding.flSave.setLayoutParams(coverLayoutParams);
                    }
                }
            }
        });
    }

    /**
     * Layout params and starting height of the save bar (flSave), recorded so the keyboard
     * listener can collapse and restore it.
     */
    private android.widget.LinearLayout.LayoutParams coverLayoutParams;
    private int coverOriginalHeight;

    @Override
    protected void onResume() {
        super.onResume();
        // Captured only on the first resume, so a later resume while the bar is collapsed cannot
        // overwrite the original height with the 1 px value.
        if (coverLayoutParams == null) {
            coverLayoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            coverOriginalHeight = coverLayoutParams.height;
        }
    }

    @Override
    public void initListener() {
        // The title-bar back arrow and the hardware back key in onKeyUp both go through
        // dispatchBack, so they leave the screen the same way.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchBack();
            }
        });

        // These views all share the activity's onClick, which switches on the view id.
        binding.flCover.setOnClickListener(this);

        binding.titleBar.tvRight.setOnClickListener(this);
        binding.rlChooseCourse.setOnClickListener(this);

        binding.flChoose.setOnClickListener(this);
        binding.infoReword.setOnClickListener(this);
        binding.activeStartTime.setOnClickListener(this);
        binding.activeEndTime.setOnClickListener(this);
        binding.courseStartTime.setOnClickListener(this);
        binding.courseEndTime.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        //拼团数量限制
        binding.infoNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Applies to the group-buy times limit. A leading zero is removed one character at a
            // time; each edit fires this method again, so "007" becomes "07" and then "7". Above
            // 999, the third character is deleted, e.g. "1000" becomes "100".
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (editable.toString().startsWith("0")) {
                        editable.delete(0, 1);
                    } else {
                        int count = Integer.parseInt(editable.toString());
                        if (count > 999) {
                            editable.delete(2, 3);
                            showToast("最大值为999");
                        }
                    }
                }
            }

        });


        //最大拼团人数限制
        binding.infoCount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Applies to the group size. Leading zeros are stripped as above. A value above 10
            // loses its second character, e.g. "12" becomes "1". Only the upper bound is enforced
            // here; save rejects 0 or 1.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (editable.toString().startsWith("0")) {
                        editable.delete(0, 1);
                    } else {
                        int count = Integer.parseInt(editable.toString());
                        if (count > 10) {
                            editable.delete(1, 2);
                            showToast("最大值为10");
                        }
                    }
                }
            }

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Runs only for an edit with a form present. Its course is added to courses so the save
        // check passes without choosing a course again.
        if (isEditMode && courseForm != null) {
            ImageLoader2.displayImageSimple(this, courseForm.getCoverImage(), binding.ivCover);

            showCourseInfo(courseForm.getCourse());
            this.courses.add(courseForm.getCourse());

            binding.courseStartTime.setText(courseForm.getCourse().getCourseStartDate());
            binding.courseEndTime.setText(courseForm.getCourse().getCourseEndDate()); //设置课程结束时间
            // Numbers are turned into text by string concatenation, so a price of 10.0 shows as
            // "10.0" and the counts show as plain integers.
            binding.infoPinPrice.setTextInfo(courseForm.getPinPrice() + "");
            binding.infoPinMasterPrice.setTextInfo(courseForm.getPinLeaderPrice() + "");
            binding.infoDingPrice.setTextInfo(courseForm.getPrice() + "");
            binding.activeStartTime.setText(courseForm.getStartDate());
            binding.activeEndTime.setText(courseForm.getEndDate());
            binding.infoCount.setTextInfo(courseForm.getPinUserCount() + "");
            binding.infoNumber.setTextInfo(courseForm.getPinTimesLimit() + "");
            // The award is optional; without one, awardCoupons stays empty and the label keeps its
            // default.
            if (courseForm.getAwardCoupon() != null) {
                binding.infoReword.setInfo("已选择活动奖励");
                awardCoupons.add(courseForm.getAwardCoupon());
            }
            binding.etDesc.setText(courseForm.getDescription());
        }
    }

    /**
     * The back key is consumed here and sent to dispatchBack; every other key falls through to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchBack();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Every field is read as text first; the else-if chain below stops at the first
            // failing check and shows a single toast.
            case R.id.btn_save:
                String courseStartDate = binding.courseStartTime.getText().toString();
                String courseEndDate = binding.courseEndTime.getText().toString();
                String pinPrice = binding.infoPinPrice.getTextInfo();
                String pinLeaderPrice = binding.infoPinMasterPrice.getTextInfo();
                String price = binding.infoDingPrice.getTextInfo();
                String startDate = binding.activeStartTime.getText().toString();
                String endDate = binding.activeEndTime.getText().toString();
                String pinUserCount = binding.infoCount.getTextInfo();
                String pinTimesLimit = binding.infoNumber.getTextInfo();

                // A cover is required only when creating, since an edited form already holds its
                // cover URL.
                if (!isEditMode && TextUtils.isEmpty(coverImagePath)) {
                    showToast(getString(R.string.publish_cover_image));
                } else if (courses.size() == 0) {
                    showToast(getString(R.string.please_choose) + getString(R.string.course_choose));
                } else if (TextUtils.isEmpty(courseStartDate)) {
                    showToast(getString(R.string.please_choose) + "课程" + getString(R.string.publish_start_date));
                } else if (TextUtils.isEmpty(courseEndDate)) {
                    showToast(getString(R.string.please_choose) + "课程" + getString(R.string.publish_end_date));
                } else if (TextUtils.isEmpty(pinPrice)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_price));
                } else if (TextUtils.isEmpty(pinLeaderPrice)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_master_price));
                } else if (TextUtils.isEmpty(price)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_ding_price));
                } else if (TextUtils.isEmpty(startDate)) {
                    showToast(getString(R.string.please_choose) + "活动" + getString(R.string.publish_start_date));
                } else if (TextUtils.isEmpty(endDate)) {
                    showToast(getString(R.string.please_choose) + "活动" + getString(R.string.publish_end_date));
                } else if (TextUtils.isEmpty(pinUserCount)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_count));
                } else if (Integer.parseInt(pinUserCount) <= 1) {
                    showToast("成团人数在2-10之间");
                } else if (TextUtils.isEmpty(pinTimesLimit)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_num));
                } else if (DateUtils.parseTimeMillis(endDate, "yyyy-MM-dd HH:mm") > (DateUtils.parseTimeMillis(courseStartDate, "yyyy-MM-dd"))) {
                    showToast("活动结束时间必须在课程上课时间之前");
                } else {
                    // Reusing an edited form keeps the fields this screen does not set, such as
                    // its cover URL when no new image is picked.
                    if (courseForm == null) {
                        courseForm = new CourseForm();
                    }
                    // The course dates are written onto the chosen Course object itself, which
                    // then becomes the form's course.
                    courses.get(0).setCourseStartDate(courseStartDate);
                    courses.get(0).setCourseEndDate(courseEndDate);
                    courseForm.setCourse(courses.get(0));
                    courseForm.setPinPrice(Double.parseDouble(pinPrice));
                    courseForm.setPinLeaderPrice(Double.parseDouble(pinLeaderPrice));
                    courseForm.setPrice(Double.parseDouble(price));
                    courseForm.setStartDate(startDate);
                    courseForm.setEndDate(endDate);
                    courseForm.setPinUserCount(Integer.parseInt(pinUserCount));
                    courseForm.setPinTimesLimit(Integer.parseInt(pinTimesLimit));
                    // With no coupon selected, the award coupon is cleared.
                    if (awardCoupons.size() > 0) {
                        // The coupon's current-use flag is copied alongside it.
                        courseForm.setAwardCoupon(awardCoupons.get(0));
                        courseForm.setAwardCanUserInCurrentAct(awardCoupons.get(0).isCurrentCanUse());
                    } else {
                        courseForm.setAwardCoupon(null);
                    }
                    courseForm.setDescription(binding.etDesc.getText().toString());
                    // This progress dialog is closed in onFinish of either request callback, or in
                    // onFailure if the upload fails.
                    if (isEditMode) {
                        showMyDialog(getString(R.string.edite_ing), true);
                    } else {
                        showMyDialog(getString(R.string.save_ing), true);
                    }

                    if (!TextUtils.isEmpty(coverImagePath)) {
                        // The remote name is Constant.UUID plus the current time in milliseconds
                        // plus the file's extension. The uploaded URL returns through this class's
                        // onSuccess, because the activity is passed as the listener.
                        String uploadImagePath = Constant.UUID + System.currentTimeMillis() + StringUtils.getExtensionWithDot(coverImagePath);
                        OssUploadHelper.uploadFile(
                                this,
                                uploadImagePath,
                                coverImagePath,
                                this);
                    } else {
                        // Create mode cannot get here, because an empty cover path already failed
                        // the first check, so only an edit without a new cover goes straight to
                        // the update.
                        if (isEditMode) {
                            updatePinCourse();
                        }
                    }
                }

                break;

            case R.id.fl_cover:
                // The picker is configured before the image grid is opened; the chosen image
                // returns under REQUEST_COVER.
                ImagePickerHelper.openBannerCropPicker(false);
                goActivityForResult(ImageGridActivity.class, REQUEST_COVER);
                break;

            case R.id.fl_choose:
            case R.id.rl_choose_course:
                // Both the placeholder and the shown course card open the chooser, passing the
                // current courses list; the chosen list returns under REQUEST_COURSE.
                goActivityForResult(CourseChooseActivity.class, REQUEST_COURSE, 1, (Serializable) courses);
                break;

            //选择课程的开始时间
            case R.id.course_startTime:
                // Course dates use the date-only picker, and activity times use the date-and-time
                // picker. Their output patterns match the ones save parses.
                showDatePicker(binding.courseStartTime);
                break;

            //选择课程的结束时间
            case R.id.course_endTime:
                showDatePicker(binding.courseEndTime);
                break;

            //活动的开始时间
            case R.id.active_startTime:
                showDateTimePicker(binding.activeStartTime);
                break;

            //活动的结束时间
            case R.id.active_endTime:
                showDateTimePicker(binding.activeEndTime);
                break;

            case R.id.info_reword:
                // The current award list is passed along; the result returns under REQUEST_AWARD
                // and may be empty, since the award is optional.
                goActivityForResult(ActiveRewordActivity.class, REQUEST_AWARD, (Serializable) awardCoupons);
                break;

            case R.id.tv_right://查看样例
                // Opens the example page in the in-app web view at the URL from AgencyApi.
                Intent intent = new Intent(this, JsWebActivity.class);
                intent.putExtra("intent_string_url", AgencyApi.getPinkeUrl());
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Builds a new date-and-time picker for each tap and writes the choice into the given view as
     * "yyyy-MM-dd HH:mm". Choices run from now to 20 years of 365-day years ahead. The 1000L makes
     * the product long: in int, 1000*60*60*24*365 (31,536,000,000) would already overflow, while
     * the long result is 630,720,000,000 ms.
     */
    private void showDateTimePicker(final TextView textView) {

        if (timePicker != null) {
            timePicker = null;
        }

        timePicker = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = DateUtils.formatTime(millseconds, "yyyy-MM-dd HH:mm");
                        textView.setText(text);
                    }
                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.make_sure))
                .setTitleStringId(getString(R.string.choose_time))
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(1000L * 60 * 60 * 24 * 365 * 20 + System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setType(Type.ALL)
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d))
                .setWheelItemTextSize(12)
                .build();
        timePicker.show(getSupportFragmentManager(), "all");

    }

    /**
     * Holds the last picker shown by either method, so onDestroy can dismiss it.
     */
    private TimePickerDialog timePicker;//时间选择器

    /**
     * Same range and construction as showDateTimePicker, but day-level only, writing "yyyy-MM-dd".
     */
    private void showDatePicker(final TextView textView) {
        if (timePicker != null) {
            timePicker = null;
        }

        timePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.make_sure))
                .setTitleStringId(getString(R.string.choose_time))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(1000L * 60 * 60 * 24 * 365 * 20 + System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        String text = DateUtils.formatTime(millseconds, "yyyy-MM-dd");
                        textView.setText(text);
                    }
                })
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d))
                .build();
        timePicker.show(getSupportFragmentManager(), "year_month_day");
    }

    /**
     * Any result with null data is ignored. resultCode is not checked, so a result that carries
     * data is applied whatever its code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            switch (requestCode) {

                //选择图片
                case REQUEST_COVER:
                    // Only the first picked image is used; it becomes the new cover path and is
                    // previewed at once.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images.size() > 0) {
                        coverImagePath = images.get(0).path;
                        ImageLoader2.displayImageSimple(this, coverImagePath, binding.ivCover);
                        binding.tvAddCover.setText("点击可更换图片");
                    }
                    break;

                //选择活动奖励,可以不选
                case REQUEST_AWARD:
                    // A null list keeps the earlier selection, while an empty list clears it, and
                    // the label follows what remains.
                    List<Ticket> awardCoupons = (List<Ticket>) data.getSerializableExtra("intent_object");
                    if (awardCoupons != null) {
                        this.awardCoupons.clear();
                        this.awardCoupons.addAll(awardCoupons);
                    }
                    if (this.awardCoupons.size() > 0) {
                        binding.infoReword.setInfo("已选择活动奖励");
                    } else {
                        binding.infoReword.setInfo("");
                    }
                    break;

                //选择课程
                case REQUEST_COURSE:
                    // A null list keeps the earlier course. Otherwise the list is replaced, and
                    // the first course is shown if there is one.
                    List<Course> courses = (List<Course>) data.getSerializableExtra("intent_object");
                    if (courses != null) {
                        this.courses.clear();
                        this.courses.addAll(courses);
                    }

                    if (this.courses.size() > 0) showCourseInfo(this.courses.get(0));
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Swaps the empty placeholder (flChoose) for the course card (rlChooseCourse) and fills in
     * cover, name, lesson hours and price; a null course changes nothing.
     */
    private void showCourseInfo(Course course) {
        if (course != null) {
            binding.flChoose.setVisibility(View.GONE);
            ImageLoader2.displayImageSimple(this, course.getCover(), binding.ivBg);
            binding.tvCourseName.setText(course.getCourseName());
            binding.tvCourseTimes.setText(course.getHours() + "课时");
            binding.tvCoursePrice.setText(getString(R.string.renmibi) + course.getPrice());
            binding.rlChooseCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upload progress is not shown; only the progress dialog from save stays up.
     */
    @Override
    public void onProgress(long currentSize, long totalSize) {

    }

    /**
     * Called when the cover upload finishes. courseForm is non-null here because save assigns it
     * before starting the upload. The new URL is stored before the create or update request
     * serialises the form.
     */
    @Override
    public void onSuccess(String imageUrl) {
        courseForm.setCoverImage(imageUrl);
        if (isEditMode) {
            updatePinCourse();
        } else {
            createPinCourse();
        }
    }

    /**
     * The form keeps its values, so tapping save again repeats the checks and the upload.
     */
    @Override
    public void onFailure() {
        dismissMyDialog();
        showToast(getString(R.string.save_failed));
    }

    /**
     * Sends courseForm as JSON. On success, it returns the server's result text under action
     * "action_update_pin_course" with RESULT_OK and closes. onFinish closes the progress dialog
     * whether the request succeeded or not.
     */
    private void updatePinCourse() {
        AgencyApi.updatePinCourse(JsonUtils.toJsonString(courseForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                Intent intent = new Intent("action_update_pin_course");
                intent.putExtra("intent_string_one", result.result.toString());
                setResult(RESULT_OK, intent);
                showToast(R.string.save_success);
                finish();
            }
        });
    }

    /**
     * Sends courseForm as JSON. On success, instead of closing, it shows a dialog offering to open
     * the activity list with the returned result or to go back.
     */
    private void createPinCourse() {
        AgencyApi.createPinCourse(JsonUtils.toJsonString(courseForm), this,
                new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissMyDialog();
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {

                        final String resultText = result.result.toString();
                        // The dialog is stored in a field so each button listener can dismiss it
                        // before leaving.
                        dialog = null;

                        dialog = DialogHelper.showConfirmDialog(CreatePinCourseActivity.this, "创建活动成功!", "可立即前往活动列表发布", "查看活动列表", "返回", new DialogHelper.ThreeButtonListener() {
                            @Override
                            public void onFirstClick() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                // The first button opens ActiveActivity with the server result and
                                // closes this screen without setting a result.
                                Intent intent = new Intent(CreatePinCourseActivity.this, ActiveActivity.class);
                                intent.putExtra("intent_string_one", resultText);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onSecondClick() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                // The second and third buttons both hand the result back exactly
                                // as updatePinCourse does.
                                Intent intent = new Intent("action_update_pin_course");
                                intent.putExtra("intent_string_one", resultText);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onThirdClick() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                Intent intent = new Intent("action_update_pin_course");
                                intent.putExtra("intent_string_one", resultText);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

                        // The dialog cannot be dismissed by back or an outside touch, so one of
                        // its buttons must end the screen.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                });
    }

    /**
     * Confirmation dialog shown after a successful create; it is reassigned on each success.
     */
    private AlertDialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is dismissed only when visible; a picker that is no longer visible is left as
        // it is.
        if (timePicker != null) {
            if (timePicker.isVisible()) {
                timePicker.dismiss();
                timePicker = null;
            }
        }
    }
}
