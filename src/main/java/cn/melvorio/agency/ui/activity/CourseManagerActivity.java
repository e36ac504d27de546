/*
 * Hosts the course list in fl_container and a create button. Tapping create calls intertructDialog
 * when Constant.baseAgencyInfo.agencyExpired is set; otherwise it opens CreateCourseActivity for a
 * result. A result that carries a CourseInfo under "intent_object" goes to the CourseListFragment
 * in the container. A create result adds the course to the list and an edit result updates it.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityCourseManagerBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.ui.fragment.course.CourseListFragment;
import cn.melvorio.agency.ui.v2.CreateCourseActivity;

/**
 * 课程管理
 */
public class CourseManagerActivity extends BaseActivity {
    private ActivityCourseManagerBinding binding;
    /**
     * Request codes that onActivityResult tells apart. REQUEST_EDIT_COURSE is public, so it can be
     * used outside this class; results with it update an existing course.
     */
    private static final int REQUEST_CREATE_COURSE = 0x44A;
    public static final int REQUEST_EDIT_COURSE = 0x44B;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_manager;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (ActivityCourseManagerBinding) view;
        binding.titleBar.tvTitle.setText(getString(R.string.my_course));
    }

    @Override
    public void initListener() {
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加课程
                if (Constant.baseAgencyInfo.agencyExpired) {
                    intertructDialog();
                } else {
                    goActivityForResult(CreateCourseActivity.class, REQUEST_CREATE_COURSE);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //加载课程列表
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, CourseListFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent is checked, not resultCode, so a screen that returns
        // without data changes nothing here.
        if (data != null) {
            if (requestCode == REQUEST_CREATE_COURSE) {
                //添加课程成功
                CourseInfo courseInfo = data.getParcelableExtra("intent_object");
                if (courseInfo != null) {
                    // The container fragment is cast to CourseListFragment, the only type initData
                    // puts there.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
                    if (fragment != null) {
                        ((CourseListFragment) fragment).addCourse(courseInfo);
                    }
                }
            }
            if (requestCode == REQUEST_EDIT_COURSE) {
                CourseInfo courseInfo = data.getParcelableExtra("intent_object");
                if (courseInfo != null) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
                    if (fragment != null) {
                        ((CourseListFragment) fragment).updateCourse(courseInfo);
                    }
                }
            }
        }
    }
}
