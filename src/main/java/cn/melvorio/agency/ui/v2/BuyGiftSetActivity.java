/*
 * Edits a buy-and-gift pairing: one list of courses to be bought and one of courses given with
 * them, each course needing a start and end date. Both lists arrive in the launch intent and are
 * shown in one recycler as stacked sections: buy header, buy items, divider, gift header, gift
 * items. They go back to the caller through the save button. Each header opens
 * CourseChooseActivity with its own list plus the other list's ids, and onActivityResult refills
 * the matching list in place. Date fields open a date picker whose callbacks check the chosen date
 * before storing it, and refreshSummary recomputes counts and totals after each list change.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.FixedLayoutAdapter;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.databinding.BuyGiftHeadBinding;
import cn.melvorio.agency.databinding.BuyGiftItemBinding;
import cn.melvorio.agency.databinding.BuyGiftSetBinding;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.model.activity.Course;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyGiftSetActivity extends BaseActivity {

    /**
     * Two distinct codes let onActivityResult tell which list a course-picker result belongs to.
     */
    private static final int COURSE_BUY_REQUEST_CODE = 1922;

    private static final int COURSE_GIFT_REQUEST_CODE = 1923;

    private BuyGiftSetBinding binding;

    private DelegateAdapter adapter;

    private ListBindingAdapter<Course> buyCourseAdapter;

    private ListBindingAdapter<Course> giftCourseAdapter;

    private TimePickerDialog datePicker;

    /**
     * Both lists are passed to the list adapters in initData and afterwards are only changed in
     * place with clear and addAll, so the adapters keep working on the same list objects.
     */
    private List<Course> buyCourses;

    private List<Course> giftCourses;

    /**
     * Activity end time in "yyyy-MM-dd HH:mm" form, as parsed by the start-date checks; it stays
     * null when the caller sends none, which turns that check off.
     */
    private String activityEndTime;

    @Override
    public int getLayoutId() {
        return R.layout.buy_gift_set;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (BuyGiftSetBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.buy_gift_set));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(layoutManager);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);

        // initView creates the lists that initData later hands to the adapters, so it must run
        // first; the null checks keep a list that already exists.
        if(buyCourses == null){
            buyCourses = new ArrayList<>();
        }
        if(giftCourses == null){
            giftCourses = new ArrayList<>();
        }

        if(getIntent().hasExtra("intent_object")){
            List<Course> list = (List<Course>) getIntent().getSerializableExtra("intent_object");
            buyCourses.clear();
            buyCourses.addAll(list);
        }
        if(getIntent().hasExtra("intent_object1")){
            List<Course> list = (List<Course>) getIntent().getSerializableExtra("intent_object1");
            giftCourses.clear();
            giftCourses.addAll(list);
        }
        if(getIntent().hasExtra("intent_string_one")){
            activityEndTime = getIntent().getStringExtra("intent_string_one");
        }
        // The summary is drawn right away, so counts and totals for preselected courses show
        // before any change.
        refreshSummary();
    }

    @Override
    public void initListener() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with one toast: the buy list
                // must be non-empty, then the gift list, then every buy course needs both dates,
                // then every gift course.
                if(buyCourses.size() == 0){
                    showToast(getString(R.string.please_choose) + "购买课程");
                    return;
                }
                if(giftCourses.size() == 0){
                    showToast(getString(R.string.please_choose) + "赠送课程");
                    return;
                }
                if(!areCourseDatesSet(buyCourses)){
                    showToast("请完善购买课程的上课时间");
                    return;
                }
                if(!areCourseDatesSet(giftCourses)){
                    showToast("请完善赠送课程的上课时间");
                    return;
                }
                // Both lists go back under the same two keys they arrived under, so the caller can
                // reopen this screen with the result as input.
                Intent intent = new Intent();
                intent.putExtra("intent_object", (Serializable) buyCourses);
                intent.putExtra("intent_object1", (Serializable) giftCourses);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * True only when every course has both a start and an end date; an empty list passes, which is
     * why save checks for emptiness first.
     */
    private boolean areCourseDatesSet(List<Course> courses) {
        for(Course course : courses){
            if(TextUtils.isEmpty(course.getCourseStartDate())
                    || TextUtils.isEmpty(course.getCourseEndDate())){
                return false;
            }
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header is a single-item section whose item is an empty string; its choose button
        // opens the course picker for the buy list.
        SingleItemAdapter buyHeadAdapter = new SingleItemAdapter<String>("", new k(), R.layout.buy_gift_head) {
            @Override
            public void bindData(ViewDataBinding viewDataBinding, String item, int position) {
                BuyGiftHeadBinding headBinding = (BuyGiftHeadBinding) viewDataBinding;
                headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                headBinding.tvTitle.setText(getString(R.string.buy_courses));
                headBinding.tvChoose.setText(getString(R.string.choose_course));
                headBinding.tvChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BuyGiftSetActivity.this, CourseChooseActivity.class);
                        intent.putExtra("intent_string_one", 5);
                        intent.putExtra("intent_object", (Serializable) buyCourses);
                        // ids of the gift courses, comma separated
                        StringBuilder builder = new StringBuilder();
                        // The last id gets no trailing comma: gift ids 3, 7 and 9 give "3,7,9", a
                        // single id gives just that id, and an empty gift list sends "".
                        for (int i = 0; i < giftCourses.size(); i++) {
                            if (i == giftCourses.size() - 1) {
                                builder.append(giftCourses.get(i).getId());
                            } else {
                                builder.append(giftCourses.get(i).getId()).append(",");
                            }
                        }
                        intent.putExtra("intent_string_two", builder.toString());
                        // The result comes back under COURSE_BUY_REQUEST_CODE, which
                        // onActivityResult uses to refill buyCourses.
                        BuyGiftSetActivity.this.startActivityForResult(intent, COURSE_BUY_REQUEST_CODE);
                    }
                });
            }
        };
        // Binds one bought course; tvPrice and tvDesc show the start and end dates and act as
        // tappable date fields rather than price and description.
        buyCourseAdapter = new ListBindingAdapter<Course>(buyCourses, new k(), R.layout.buy_gift_item) {
            @Override
            public void bindData(ViewDataBinding viewDataBinding, final Course data, final int position) {
                BuyGiftItemBinding binding = (BuyGiftItemBinding) viewDataBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader2.displayImageSimple(BuyGiftSetActivity.this, data.getCover(), binding.ivBg);
                binding.tvTitle.setText(data.getCourseName());
                binding.tvCourseTimes.setText(data.getHours() + "课时");
                binding.tvPriceValue.setText(getString(R.string.renmibi) + data.getPrice());
                binding.tvPrice.setText(data.getCourseStartDate());
                binding.tvDesc.setText(data.getCourseEndDate());

                binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The course is looked up by object instead of the position captured at
                        // bind time, which can differ from its current index after earlier
                        // removals; a course no longer present is ignored.
                        int index = getItems().indexOf(data);
                        if(index < 0){
                            return;
                        }
                        getItems().remove(index);
                        notifyItemRemoved(index);
                        // Counts and totals are recomputed after each removal so the summary
                        // matches the list.
                        refreshSummary();
                    }
                });

                binding.tvPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed only when a date is accepted; after a rejected
                        // date a toast appears and the picker stays open for another choice.
                        showDatePicker(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                                String startDate = DateUtils.formatTime(millSeconds, "yyyy-MM-dd");
                                // The start date is parsed as midnight of that day and must not
                                // come before the activity end time: if the activity ends at 18:00
                                // on some day, choosing that same day is rejected because its
                                // midnight is earlier, while the next day passes.
                                if(!TextUtils.isEmpty(activityEndTime) && DateUtils.parseTimeMillis(activityEndTime, "yyyy-MM-dd HH:mm") >
                                        DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd")){
                                    showToast("课程开始时间只能在活动结束时间之后");
                                }else if(!TextUtils.isEmpty(data.getCourseEndDate()) && DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd")
                                        > DateUtils.parseTimeMillis(data.getCourseEndDate(), "yyyy-MM-dd")){
                                    // Reached when the start falls after an already chosen end
                                    // date; equal dates pass, so a one-day course is allowed.
                                    showToast("开始时间不能大于结束时间");
                                }else{
                                    data.setCourseStartDate(startDate);
                                    timePickerView.dismiss();
                                    // A full refresh redraws the row so the stored date appears in
                                    // its field.
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });

                binding.tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                                String endDate = DateUtils.formatTime(millSeconds, "yyyy-MM-dd");
                                // The end date is checked only against the start date, not against
                                // the activity end time; an end equal to the start is allowed.
                                if(!TextUtils.isEmpty(data.getCourseStartDate()) && DateUtils.parseTimeMillis(data.getCourseStartDate(), "yyyy-MM-dd") >
                                        DateUtils.parseTimeMillis(endDate, "yyyy-MM-dd")){
                                    showToast("开始时间不能大于结束时间");
                                }else{
                                    data.setCourseEndDate(endDate);
                                    timePickerView.dismiss();
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        };

        // A fixed divider row separates the buy section from the gift section.
        FixedLayoutAdapter dividerAdapter = new FixedLayoutAdapter(R.layout.home_divider);

        // Mirrors the buy header for the gift list: it sends giftCourses with the bought course
        // ids and returns under COURSE_GIFT_REQUEST_CODE.
        SingleItemAdapter giftHeadAdapter = new SingleItemAdapter<String>("", new k(), R.layout.buy_gift_head) {
            @Override
            public void bindData(ViewDataBinding viewDataBinding, String item, int position) {
                BuyGiftHeadBinding headBinding = (BuyGiftHeadBinding) viewDataBinding;
                headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                headBinding.tvTitle.setText(getString(R.string.gift_courses));
                headBinding.tvChoose.setText(getString(R.string.choose_course));
                headBinding.tvChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BuyGiftSetActivity.this, CourseChooseActivity.class);
                        intent.putExtra("intent_string_one", 5);
                        intent.putExtra("intent_object", (Serializable) giftCourses);
                        // ids of the bought courses, comma separated
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < buyCourses.size(); i++) {
                            if (i == buyCourses.size() - 1) {
                                builder.append(buyCourses.get(i).getId());
                            } else {
                                builder.append(buyCourses.get(i).getId()).append(",");
                            }
                        }
                        intent.putExtra("intent_string_two", builder.toString());
                        BuyGiftSetActivity.this.startActivityForResult(intent, COURSE_GIFT_REQUEST_CODE);
                    }
                });
            }
        };
        // Same binding, removal and date rules as the buy adapter, applied to giftCourses.
        giftCourseAdapter = new ListBindingAdapter<Course>(giftCourses, new k(), R.layout.buy_gift_item) {
            @Override
            public void bindData(ViewDataBinding viewDataBinding, final Course data, final int position) {
                BuyGiftItemBinding binding = (BuyGiftItemBinding) viewDataBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader2.displayImageSimple(BuyGiftSetActivity.this, data.getCover(), binding.ivBg);
                binding.tvTitle.setText(data.getCourseName());
                binding.tvCourseTimes.setText(data.getHours() + "课时");
                binding.tvPriceValue.setText(getString(R.string.renmibi) + data.getPrice());
                binding.tvPrice.setText(data.getCourseStartDate());
                binding.tvDesc.setText(data.getCourseEndDate());

                binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = getItems().indexOf(data);
                        if(index < 0){
                            return;
                        }
                        getItems().remove(index);
                        notifyItemRemoved(index);
                        refreshSummary();
                    }
                });

                binding.tvPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                                String startDate = DateUtils.formatTime(millSeconds, "yyyy-MM-dd");
                                // Gift courses face the same rule as bought ones and cannot start
                                // before the activity end time.
                                if(!TextUtils.isEmpty(activityEndTime) && DateUtils.parseTimeMillis(activityEndTime, "yyyy-MM-dd HH:mm") >
                                        DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd")){
                                    showToast("课程开始时间只能在活动结束时间之后");
                                }else if(!TextUtils.isEmpty(data.getCourseEndDate()) && DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd")
                                        > DateUtils.parseTimeMillis(data.getCourseEndDate(), "yyyy-MM-dd")){
                                    showToast("开始时间不能大于结束时间");
                                }else{
                                    data.setCourseStartDate(startDate);
                                    timePickerView.dismiss();
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });

                binding.tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                                String endDate = DateUtils.formatTime(millSeconds, "yyyy-MM-dd");
                                if(!TextUtils.isEmpty(data.getCourseStartDate()) && DateUtils.parseTimeMillis(data.getCourseStartDate(), "yyyy-MM-dd") >
                                        DateUtils.parseTimeMillis(endDate, "yyyy-MM-dd")){
                                    showToast("开始时间不能大于结束时间");
                                }else{
                                    data.setCourseEndDate(endDate);
                                    timePickerView.dismiss();
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        };

        // Sections are laid out in the order they are added, so this order fixes the screen from
        // top to bottom.
        adapter.addAdapter(buyHeadAdapter);
        adapter.addAdapter(buyCourseAdapter);
        adapter.addAdapter(dividerAdapter);
        adapter.addAdapter(giftHeadAdapter);
        adapter.addAdapter(giftCourseAdapter);
    }

    /**
     * A fresh year-month-day dialog is built on each call so it carries the callback of the field
     * that was tapped; the range starts at the current time, so past days cannot be picked, and
     * the wheel opens on today.
     */
    private void showDatePicker(OnDateSetListener callback) {
        if (null != datePicker) {
            datePicker = null;
        }

        // selectable range: from now until twenty years ahead
        datePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(callback)
                .b(false)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.make_sure))
                .setTitleStringId(getString(R.string.choose_time))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(630720000000L + System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d))
                .build();
        datePicker.show(getSupportFragmentManager(), "year_month_day");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a dialog that is still visible is dismissed as the screen is destroyed.
        if (null != datePicker && datePicker.isVisible()) {
            datePicker.dismiss();
            datePicker = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any non-null data is used; a null list keeps the old
        // selection, but the adapter and summary are refreshed either way.
        if(data != null){
            List<Course> courses;
            switch (requestCode) {
                case COURSE_BUY_REQUEST_CODE:
                    courses = (List<Course>) data.getSerializableExtra("intent_object");
                    if (null != courses) {
                        buyCourses.clear();
                        buyCourses.addAll(courses);
                    }
                    // The whole section is redrawn because the picker may have added, removed or
                    // reordered courses.
                    buyCourseAdapter.notifyDataSetChanged();
                    refreshSummary();
                    break;
                case COURSE_GIFT_REQUEST_CODE:
                    courses = (List<Course>) data.getSerializableExtra("intent_object");
                    if (null != courses) {
                        giftCourses.clear();
                        giftCourses.addAll(courses);
                    }
                    giftCourseAdapter.notifyDataSetChanged();
                    refreshSummary();
                    break;
            }
        }
    }

    /**
     * Shows the summary when at least one list is non-empty and hides it otherwise. Counts read
     * like "2门", and each total sums course prices as a double, so prices 99 and 50.5 give
     * "¥149.5" and a whole total of 100 shows as "¥100.0".
     */
    private void refreshSummary() {
        if(buyCourses.size() > 0 || giftCourses.size() > 0){
            binding.llInfo.setVisibility(View.VISIBLE);
            binding.tvBuyCount.setText(buyCourses.size() + "门");
            binding.tvGiftCount.setText(giftCourses.size() + "门");
            double buyValue = 0;
            for(Course course : buyCourses){
                buyValue += course.getPrice();
            }
            binding.tvBuyValue.setText("¥" + buyValue);
            double giftValue = 0;
            for(Course course : giftCourses){
                giftValue += course.getPrice();
            }
            binding.tvGiftValue.setText("¥" + giftValue);
        }else{
            binding.llInfo.setVisibility(View.GONE);
        }
    }
}
