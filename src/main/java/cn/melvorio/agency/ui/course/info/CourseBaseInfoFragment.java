/*
 * Shows a course's basic details (grade, subject, place, class type, class times and trial
 * policy), all read from the static CourseDetailActivity.courseInfo. A tap on a view whose id is
 * info_grade or info_subject opens a bottom sheet that lists that label's comma-separated values
 * in a three-column grid. initView builds the binding, the sheet and its adapter. initListener and
 * onFirstVisible both dereference infoBinding, so they depend on initView having run first. The
 * one options list is shared by the adapter and the click handler, which refills it in place.
 */
package cn.melvorio.agency.ui.course.info;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.customview.FullHeightBottomSheetDialog;
import cn.melvorio.agency.databinding.BottomRecyclerBinding;
import cn.melvorio.agency.databinding.FragmentCourseBaseInfoBinding;
import cn.melvorio.agency.databinding.KeyworldSubjectItemBinding;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.ui.fragment.ScrollableFragment;
import cn.melvorio.agency.ui.v2.CourseDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程—基本信息
 */
public class CourseBaseInfoFragment extends ScrollableFragment implements View.OnClickListener {
    private FragmentCourseBaseInfoBinding infoBinding;
    private BottomRecyclerBinding recyclerBinding;
    private BottomSheetDialog optionDialog;
    private BaseRecyclerAdapter<String> optionAdapter;
    /**
     * The adapter holds this same list instance, so onClick must clear and refill it rather than
     * assign a new list, or the grid would keep showing stale items.
     */
    private List<String> options;

    public static CourseBaseInfoFragment newInstance() {
        return new CourseBaseInfoFragment();
    }

    @Override
    public void setContentHeight(int height) {
        // infoBinding is null until initView runs, so a height passed before then is ignored.
        if (infoBinding != null && infoBinding.spaceView != null) {
            infoBinding.spaceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_base_info;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        infoBinding = (FragmentCourseBaseInfoBinding) binding;

        // Inflated with no parent and not attached, because the root becomes the dialog's content
        // view below.
        recyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_recycler,
                null, false);
        // An existing list is kept, so a repeated initView keeps the items already loaded.
        if (options == null) {
            options = new ArrayList<>();
        }
        optionDialog = new FullHeightBottomSheetDialog(getActivity());
        recyclerBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        optionAdapter = new BaseRecyclerAdapter<String>(options, R.layout.keyworld_subject_item) {
            @Override
            public void bindData(ViewDataBinding binding, String item, int position) {
                KeyworldSubjectItemBinding itemBinding = (KeyworldSubjectItemBinding) binding;
                itemBinding.tvText.setText(item);
                // Every option is drawn in the selected state; there is no per-item choice here.
                itemBinding.tvText.setSelected(true);
            }
        };
        recyclerBinding.recyclerView.setAdapter(optionAdapter);

        // The sheet's content is one third of the screen height, e.g. 640 px on a 1920 px screen.
        optionDialog.setContentView(recyclerBinding.getRoot(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        optionDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void initListener() {
        infoBinding.gradeInfo.setOnClickListener(this);
        infoBinding.subjectInfo.setOnClickListener(this);
    }

    @Override
    public void onFirstVisible() {
        // courseInfo must already be set on CourseDetailActivity, since every row below reads it
        // without a null check.
        infoBinding.gradeInfo.setInfo(CourseDetailActivity.courseInfo.getGradeLabel());
        infoBinding.subjectInfo.setInfo(CourseDetailActivity.courseInfo.getSubjectLabel());
        infoBinding.classPlaceInfo.setInfo(CourseDetailActivity.courseInfo.getAddress());
        infoBinding.classTypeInfo.setInfo(CourseDetailActivity.courseInfo.getClassTypeLabel());
        infoBinding.classTimeInfo.setInfo(CourseDetailActivity.courseInfo.getClassTimes());
        if (CourseDetailActivity.courseInfo.isEnableOfflineAudition()) {
            // For example, two allowed lessons shows "允许试听2节课".
            infoBinding.trialInfo.setInfo("允许试听" + CourseDetailActivity.courseInfo.getEnableOffLineAuditionNum() + "节课");
        } else {
            infoBinding.trialInfo.setInfo(getString(R.string.not_allow_trial));
        }
    }

    @Override
    public boolean canScrollVertically(int delta) {
        // Returns false while the binding or scroll view is absent, so the enclosing scroller
        // never hands scroll to an unbuilt page.
        return infoBinding != null && infoBinding.scrollView != null && infoBinding.scrollView.canScrollVertically(delta);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.info_grade: // 年级
                options.clear();
                // The label is split on commas, e.g. "一年级,二年级" gives two grid items; an empty
                // label yields one empty item, and trailing empty pieces are dropped by split.
                options.addAll(Arrays.asList(CourseDetailActivity.courseInfo.getGradeLabel().split(",")));
                optionAdapter.notifyDataSetChanged();
                optionDialog.show();
                break;
            case R.id.info_subject: // 科目
                options.clear();
                options.addAll(Arrays.asList(CourseDetailActivity.courseInfo.getSubjectLabel().split(",")));
                optionAdapter.notifyDataSetChanged();
                optionDialog.show();
                break;
        }
    }
}
