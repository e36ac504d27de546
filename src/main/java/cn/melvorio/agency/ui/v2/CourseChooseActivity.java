/*
 * Lets the user pick courses, up to a limit, from a list fetched from the server, and returns the
 * picks to the caller. The intent supplies the courses already chosen, the limit and an optional
 * request parameter. initView builds a header adapter and a course-row adapter, and initData
 * stacks them in one delegate adapter. The refresh layout's listener calls getNetDatas, which
 * refills courseList in place and recounts the header. Row taps edit selectedCourses directly, and
 * the right title-bar button hands that same list back as the result.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ChooseCourseHeadBinding;
import cn.melvorio.agency.databinding.ChooseCourseItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.Course;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.ui.BaseSmartRecyclerActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.b.t;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.d;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程选择列表
 */
public class CourseChooseActivity extends BaseSmartRecyclerActivity {
    /**
     * Shows the header adapter above the course adapter in one RecyclerView, in the order initData
     * adds them.
     */
    private DelegateAdapter delegateAdapter;

    private SingleItemAdapter<String>   headerAdapter;
    private ListBindingAdapter<Course>  courseAdapter;
    /**
     * Passed to courseAdapter by reference, so getNetDatas has to clear and refill this same list
     * rather than assign a new one, or the rows would keep showing the old data.
     */
    private List<Course>                courseList;
    /**
     * Taken from the caller's intent and returned in the result; a tap adds a course only when no
     * entry with the same id, ignoring case, is already present.
     */
    private List<Course>                selectedCourses;
    /**
     * The header binder reads this field rather than the item given to the adapter, so
     * refreshHeaderText only has to change the field and notify.
     */
    private String                      headerText = "";
    private int                         maxSelect;
    /**
     * Size of the last fetched list, shown in the header as the number available.
     */
    private int                         availableCount;
    /**
     * Left null when the caller sends no "intent_string_two" extra, and passed as it is to the
     * course list request.
     */
    private String                      requestParam;

    /**
     * Lets onActivityResult tell the create-course screen's result apart from other results.
     */
    private static final int REQUEST_CREATE_COURSE = 1882;


    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        super.initView(viewDataBinding);
        binding.titleBar.tvTitle.setText(getString(R.string.course_choose));
        binding.tvRight.setVisibility(View.VISIBLE);
        // Every selection check calls size() on this list, so the caller has to put a list under
        // "intent_object".
        selectedCourses = (List<Course>) getIntent().getSerializableExtra("intent_object");
        // Defaults to 0 when the extra is missing; then every tap on an unselected row is refused
        // with a toast.
        maxSelect = getIntent().getIntExtra("intent_string_one",0);
        if (getIntent().hasExtra("intent_string_two")){
            requestParam = getIntent().getStringExtra("intent_string_two");
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        binding.refreshLayout.a(false);
        if (courseList == null) {
            courseList = new ArrayList<>();
        }

        // One header row with the counts text and a create button that opens CreateCourseActivity
        // for a result.
        headerAdapter = new SingleItemAdapter<String>(headerText, new t(),R.layout.choose_course_head) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                ChooseCourseHeadBinding headBinding = (ChooseCourseHeadBinding)binding;
                headBinding.tvInfo.setText(headerText);
                headBinding.tvCreate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goActivityForResult(CreateCourseActivity.class,REQUEST_CREATE_COURSE);
                    }
                });
            }
        };

        courseAdapter = new ListBindingAdapter<Course>(courseList, new k(), R.layout.choose_course_item) {
            @Override
            public void bindData(ViewDataBinding binding, final Course course, final int position) {
                final ChooseCourseItemBinding itemBinding = (ChooseCourseItemBinding)binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader2.displayImageSimple(CourseChooseActivity.this,course.getCover(),itemBinding.ivCover);
                itemBinding.tvCourseName.setText(course.getCourseName());
                itemBinding.tvHours.setText(course.getHours()+"课时");
                itemBinding.tvPrice.setText(getString(R.string.renmibi)+ course.getPrice());
                // The check state is worked out again on every bind, so a recycled view does not
                // keep another row's selection.
                if (isCourseSelected(course.getId())){
                    itemBinding.ivCheck.setSelected(true);
                } else {
                    itemBinding.ivCheck.setSelected(false);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the course: a selected one is removed, otherwise it is added
                        // only while below maxSelect. For example, with maxSelect 3 and 3 already
                        // chosen, a fourth tap only shows the toast. The icon is set directly
                        // instead of rebinding the row.
                        if (isCourseSelected(course.getId())){
                            removeCourse(course.getId());
                            itemBinding.ivCheck.setSelected(false);
                        } else {
                            if (selectedCourses.size() < maxSelect){
                                selectedCourses.add(course);
                                itemBinding.ivCheck.setSelected(true);
                            } else {
                                showToast("最多选择"+maxSelect+"门课程");
                            }
                        }
                        // The header is recounted even when an add was refused.
                        refreshHeaderText();
                    }
                });
            }
        };
    }

    @Override
    public void initListener() {
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完成选课
                Intent intent = new Intent();
                // Sends back the same list object that came in, now edited; the cast is needed
                // because putExtra takes a Serializable here.
                intent.putExtra("intent_object",(Serializable)selectedCourses);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        binding.refreshLayout.a(new d() {
            @Override
            public void b(h refreshlayout) {
                // onStart clears isFinish and onFinish sets it again, so a pull made while a
                // request is still running starts no second request.
                if (isFinish) {
                    getNetDatas();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        delegateAdapter.addAdapter(headerAdapter);
        delegateAdapter.addAdapter(courseAdapter);
        binding.refreshLayout.a(0, 150, 1);

    }

    /**
     * Linear scan that compares ids ignoring case; it runs for each bound row and each tap.
     */
    private boolean isCourseSelected(String id){
        boolean isExists = false;
        for (int i = 0;i < selectedCourses.size();i++){
            if (selectedCourses.get(i).getId().equalsIgnoreCase(id)){
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    /**
     * Removes only the first entry whose id matches, ignoring case.
     */
    private void removeCourse(String id){
        for (int i = 0;i < selectedCourses.size();i++){
            if (selectedCourses.get(i).getId().equalsIgnoreCase(id)){
                selectedCourses.remove(i);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list only when the create screen sent back a non-null CourseInfo; that
        // course is not added to the selection.
        if (data != null && requestCode == REQUEST_CREATE_COURSE){
            CourseInfo courseInfo = data.getParcelableExtra("intent_object");
            if (courseInfo != null){
                binding.refreshLayout.a(0, 150, 1);
            }
        }
    }

    private void refreshHeaderText(){
        // For example, 12 fetched, a limit of 3 and 1 chosen give "可供选择12,最多选择3,已选择1".
        headerText = "可供选择"+ availableCount+",最多选择"+maxSelect+",已选择"+ selectedCourses.size();
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        AgencyApi.getActivityCourseList(requestParam, this, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                // If parsing gives null, the previous rows stay, but availableCount and the empty
                // view still follow the current courseList.
                List<Course> list = JsonUtils.parseArray(result.result.toString(), Course.class);
                if (list != null) {
                    courseList.clear();
                    courseList.addAll(list);
                    courseAdapter.notifyDataSetChanged();
                }
                availableCount = courseList.size();
                refreshHeaderText();
                if (courseList.size() == 0){
                    showNoDataView();
                } else {
                    dismissNoData();
                }
            }


            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                isFinish = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isFinish = true;
                if (binding.refreshLayout.q()) {
                    binding.refreshLayout.g(0);// 结束刷新
                }
            }
        });
    }
}
