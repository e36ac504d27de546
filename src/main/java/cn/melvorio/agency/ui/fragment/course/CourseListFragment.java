/*
 * A single courses list is shared by the adapter, the paging callbacks and the local add and
 * update methods. A refresh sets page to 1 and a load-more increments it, and both then call
 * loadCourses. The loading flag is cleared in onStart and restored in onFinish, so pulls that
 * arrive while a request is running are ignored. addCourse and updateCourse change the list in
 * place without a server request. The no-data view used here belongs to this layout's binding and
 * is separate from LazyFragment's empty overlay.
 */
package cn.melvorio.agency.ui.fragment.course;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.CourseListAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.FragmentCourseBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.model.course.CourseListInfo;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表: the agency's courses page by page, with pull-to-refresh and load-more. Created and
 * edited courses come back from CourseManagerActivity through addCourse and updateCourse.
 */
public class CourseListFragment extends LazyFragment {

    /**
     * Set in initView and used by every callback that touches the list view or the no-data view.
     */
    private FragmentCourseBinding binding;
    /**
     * Owned by this fragment and handed to the adapter by reference; every change is followed by
     * notifyDataSetChanged.
     */
    private List<CourseListInfo> courses;
    private CourseListAdapter adapter;
    // false while a page request is running
    private boolean loading = true;

    public static CourseListFragment newInstance() {
        return new CourseListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (FragmentCourseBinding) viewDataBinding;
        // Hidden until the first result, or an added course, decides whether rows exist.
        binding.nodataView.getRoot().setVisibility(View.GONE);
        // Kept when the view is recreated, so the new adapter shows the rows already loaded
        // instead of an empty list.
        if (courses == null) {
            courses = new ArrayList<>();
        }
        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.courseRecycler.setArrowImageView(R.drawable.head_drawable);
        adapter = new CourseListAdapter(getActivity(), courses, R.layout.course_item);
        binding.courseRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.courseRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull that arrives while a request is in flight does nothing; page is not
                // touched.
                if (loading) {
                    page = 1;
                    loadCourses();
                }
            }

            @Override
            public void onLoadMore() {
                if (loading) {
                    // page moves before the request is made; onError steps it back if the request
                    // fails.
                    page++;
                    loadCourses();
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        binding.courseRecycler.b();
    }

    /**
     * A course just created goes on top of the list.
     */
    public void addCourse(CourseInfo courseInfo) {
        // Index 0 puts the new row first; the list now has at least one row, so the no-data view
        // is hidden.
        courses.add(0, toListInfo(new CourseListInfo(), courseInfo));
        adapter.notifyDataSetChanged();
        binding.nodataView.getRoot().setVisibility(View.GONE);
    }

    /**
     * An edited course replaces the row with the same id; its active count and create time stay.
     */
    public void updateCourse(CourseInfo courseInfo) {
        for (CourseListInfo course : courses) {
            // Rows with a null id never match; the loop stops at the first match, and an unknown
            // id leaves the list unchanged.
            if (course.getId() != null && course.getId().equals(courseInfo.getId())) {
                toListInfo(course, courseInfo);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Copies the shown fields onto course and returns that same object. A positive createTime from
     * courseInfo always wins; otherwise an existing nonzero time is kept; a row still at 0 gets
     * the current clock.
     */
    private CourseListInfo toListInfo(CourseListInfo course, CourseInfo courseInfo) {
        course.setId(courseInfo.getId());
        course.setCover(courseInfo.getCover());
        course.setCourseName(courseInfo.getCourseName());
        course.setHours(courseInfo.getHours());
        course.setPrice(courseInfo.getPrice());
        if (courseInfo.getCreateTime() > 0) {
            course.setCreateTime(courseInfo.getCreateTime());
        } else if (course.getCreateTime() == 0) {
            course.setCreateTime(System.currentTimeMillis());
        }
        return course;
    }

    private void loadCourses() {
        AgencyApi.pageListCourse(page, pageSize, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // From here until onFinish, both pull handlers ignore new pulls.
                loading = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Steps back the page++ of load-more so a retry asks for the same page.
                if (page > 1) {
                    // Page 1 is never stepped below 1, so a failed refresh retries page 1.
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Restored on success and on error alike, so pulls work again after any outcome.
                loading = true;
                binding.courseRecycler.d();
                binding.courseRecycler.a();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                PageModel<CourseListInfo> pageModel = JsonUtils.parseCourseListPage(result.result.toString());
                List<CourseListInfo> list = pageModel.getData();
                // Page 1 replaces the list and later pages append to it.
                if (list != null) {
                    // If the data is null, even a page-1 result leaves the old rows in place.
                    if (page == 1) {
                        courses.clear();
                    }
                    courses.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // Checked against the whole held list, so an empty later page does not show the
                // no-data view.
                binding.nodataView.getRoot().setVisibility(courses.size() == 0 ? View.VISIBLE : View.GONE);
                // Load-more stays on while fewer rows are held than the server total.
                binding.courseRecycler.setLoadingMoreEnabled(courses.size() < pageModel.getTotal());
            }
        });
    }
}
