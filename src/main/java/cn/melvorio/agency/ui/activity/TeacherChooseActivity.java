/*
 * Lets the user pick course teachers from a server list loaded page by page, up to a limit set by
 * the caller, and returns the picks as the activity result. The intent supplies the limit and any
 * teachers already picked. Row clicks in the adapter add or remove entries in selectedTeachers,
 * and the confirm button hands that list back. A broadcast receiver, registered in initView and
 * unregistered in onDestroy, keeps the list and the picks in step with TeacherManagerActivity. New
 * teachers are put at the top, deleted ones are dropped from the picks, and edits set
 * pendingRefresh so the next page-one load can swap in fresh data.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.TeacherManagerBinding;
import cn.melvorio.agency.databinding.TeacherManagerItemBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.receiver.UpdateReceiver;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherChooseActivity extends BaseActivity {

    private TeacherManagerBinding binding;
    /**
     * The adapter wraps this same list. Network loads, the receiver and onActivityResult all
     * change it in place and then notify the adapter, so it must not be replaced once initData has
     * run.
     */
    private List<CourseTeacher> teachers;
    private BaseRecyclerAdapter<CourseTeacher> adapter;
    private static final int REQUEST_CODE_ADD = 1987;
    /**
     * Rows are matched to this list by case-insensitive id, not by object identity. That way
     * teachers passed in by the caller still show as picked on freshly loaded rows. The whole list
     * is returned on confirm.
     */
    private List<CourseTeacher> selectedTeachers = new ArrayList<>();
    private UpdateReceiver updateReceiver;
    /**
     * Set from the server total on each load, and raised by one for each teacher added locally so
     * the count line stays right without a reload.
     */
    private int totalAvailable;
    /**
     * 最多可选的老师数
     */
    private int maxSelectable;
    /**
     * Set when an edit broadcast arrives and cleared by the next successful load, which then
     * replaces the first picked entry with its reloaded copy.
     */
    private boolean pendingRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_manager;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (TeacherManagerBinding) viewDataBinding;
        binding.titleLayout.tvTitle.setText(getString(R.string.teacher_choose));
        binding.titleLayout.tvRight.setText(getString(R.string.manager));
        binding.titleLayout.tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_colorprimary_c_sel));
        binding.titleLayout.tvRight.setVisibility(View.VISIBLE);
        // The adapter built in initData wraps this list, so it has to exist before then.
        if (null == teachers) {
            teachers = new ArrayList<>();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setArrowImageView(R.drawable.head_drawable);
        // Defaults to zero when the extra is absent. In that case no row can be picked, because
        // size() < 0 never holds and every click shows the limit toast.
        maxSelectable = getIntent().getIntExtra("intent_string_one", 0);
        // The caller's earlier picks. They are only compared by id, so they need not be the same
        // objects as the loaded rows.
        if (getIntent().hasExtra("intent_object")) {
            List<CourseTeacher> teachers = (List<CourseTeacher>) getIntent().getSerializableExtra("intent_object");
            selectedTeachers.clear();
            selectedTeachers.addAll(teachers);
        }
        // Each of the three extras on the one action is checked on its own, so a single intent
        // could trigger more than one branch.
        updateReceiver = new UpdateReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.hasExtra("intent_object")) {
                        CourseTeacher courseTeacher = intent.getParcelableExtra("intent_object");
                        // Skips the insert if the list or adapter is not built yet. A teacher sent
                        // from the manager screen is shown at the top but is not picked
                        // automatically.
                        if (courseTeacher != null && null != TeacherChooseActivity.this.teachers && null != adapter) {
                            TeacherChooseActivity.this.teachers.add(0, courseTeacher);
                            adapter.notifyItemInserted(0);
                            totalAvailable += 1;
                            updateCountText();
                            dismissNoData();
                        }
                    }
                    if (intent.hasExtra("action_delete_teacher")) {
                        //移除掉选中
                        String teacherId = intent.getStringExtra("action_delete_teacher");
                        // The loop breaks right after remove, so the for-each never advances its
                        // iterator over the changed list. Only the first matching id is dropped.
                        for (CourseTeacher t : selectedTeachers) {
                            if (t.getId().equalsIgnoreCase(teacherId)) {
                                selectedTeachers.remove(t);
                                break;
                            }
                        }
                        binding.recyclerView.b();
                    }
                    if (intent.hasExtra("action_update_teacher")) {
                        //老师更新了,需要及时更新选中的老师
                        pendingRefresh = true;
                        binding.recyclerView.b();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("action_update_courseteacher");
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void initListener() {
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // isFinish is false from onStart until onFinish. A pull during a load is therefore
                // ignored rather than starting a second request or moving pageNo twice.
                if (!isFinish) {
                    return;
                }
                pageNo = 1;
                getNetDatas();
            }

            @Override
            public void onLoadMore() {
                if (!isFinish) {
                    return;
                }
                // pageNo moves forward before the request; onError steps it back so the same page
                // is asked for on the next pull.
                pageNo++;
                getNetDatas();
            }
        });
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(AddTeacherActivity.class, REQUEST_CODE_ADD);
            }
        });
        // Changes made on the management screen come back through the broadcast receiver, not
        // through an activity result.
        binding.titleLayout.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(TeacherManagerActivity.class);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent backIntent = new Intent();
                // The cast holds because the list is an ArrayList. The caller reads it with
                // getSerializableExtra, just as initView does.
                backIntent.putExtra("intent_object", (Serializable) selectedTeachers);
                setResult(RESULT_OK, backIntent);
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BaseRecyclerAdapter<CourseTeacher>(teachers, R.layout.teacher_manager_item) {
            @Override
            public void bindData(ViewDataBinding binding, final CourseTeacher teacher, int position) {
                TeacherManagerItemBinding teacherManagerItemBinding = (TeacherManagerItemBinding) binding;
                ImageLoader2.displayAvatar(TeacherChooseActivity.this, teacher.getTeacherAvatar(), teacherManagerItemBinding.ivAvatar);
                teacherManagerItemBinding.tvName.setText(teacher.getTeacherName());
                if (isSelected(teacher.getId())) {
                    teacherManagerItemBinding.ivSelect.setSelected(true);
                } else {
                    teacherManagerItemBinding.ivSelect.setSelected(false);
                }
                teacherManagerItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a picked row un-picks it. Clicking an unpicked row tries to add
                        // it, subject to the limit.
                        if (isSelected(teacher.getId())) {
                            deselectTeacher(teacher.getId());
                        } else {
                            // With a limit of 1 the old pick is cleared first, so size 0 < 1 lets
                            // the new row replace it and the click acts like a radio button. With
                            // a limit of 3 and three picked, the toast shows and nothing changes.
                            if (maxSelectable == 1) {
                                //如果只能选中一个,表明单选
                                selectedTeachers.clear();
                            }
                            if (selectedTeachers.size() < maxSelectable) {
                                selectedTeachers.add(teacher);
                            } else {
                                showToast("最多选择" + maxSelectable + "位老师");
                            }
                        }
                        // The whole list is refreshed, not just this row, because clearing in
                        // single-choice mode can change another row's mark.
                        notifyDataSetChanged();
                        updateCountText();
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.b();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned teacher is inserted, whatever the resultCode is. A new teacher lands at the
        // top unpicked, and the total rises by one.
        if (data != null) {
            if (requestCode == REQUEST_CODE_ADD) {
                CourseTeacher teacher = data.getParcelableExtra("intent_object");
                if (teacher != null) {
                    teachers.add(0, teacher);
                    adapter.notifyItemInserted(0);
                    totalAvailable += 1;
                    updateCountText();
                    dismissNoData();
                }
            }
        }
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        AgencyApi.pageListTeacherInfo(pageNo, pageSize, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isFinish = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only later pages are rolled back. Page one stays at 1, so a failed refresh keeps
                // the list as it was.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isFinish = true;
                binding.recyclerView.d();
                binding.recyclerView.a();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                PageModel<CourseTeacher> pageModel = JsonUtils.parseCourseTeacherPage(result.result.toString());
                List<CourseTeacher> courses = pageModel.getData();
                if (null != courses) {
                    // Page one replaces the list and later pages append to it. A null data list
                    // leaves the rows untouched but still updates the totals below.
                    if (pageNo == 1) {
                        teachers.clear();
                    }
                    teachers.addAll(courses);
                    adapter.notifyDataSetChanged();
                }
                if (teachers.size() == 0) {
                    showNoDataView();
                } else {
                    dismissNoData();
                }
                // The server total replaces any local +1 counts made since the last load.
                totalAvailable = pageModel.getTotal();
                updateCountText();
                // Example: with 20 of 25 loaded, load-more stays on; once all 25 are in, it is
                // turned off.
                if (teachers.size() < pageModel.getTotal()) {
                    binding.recyclerView.setLoadingMoreEnabled(true);
                } else {
                    binding.recyclerView.setLoadingMoreEnabled(false);
                }
                // Only index 0 is refreshed, which covers single choice, where at most one teacher
                // is picked. If the edited teacher is not on the loaded pages, the old copy stays.
                if (pendingRefresh) {
                    pendingRefresh = false;
                    if (selectedTeachers.size() > 0) {
                        CourseTeacher selectedTeacher = selectedTeachers.get(0);
                        for (CourseTeacher courseTeacher : teachers) {
                            if (courseTeacher.getId().equalsIgnoreCase(selectedTeacher.getId())) {
                                selectedTeachers.set(0, courseTeacher);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void updateCountText() {
        // With a total of 12, a limit of 3 and 2 picked, this reads 可供选择老师12位,最多选择3位,已选择2位.
        binding.tvCount.setText("可供选择老师" + totalAvailable + "位,最多选择" + maxSelectable + "位,已选择" + selectedTeachers.size() + "位");
    }

    /**
     * 检测老师是否被选中
     */
    private boolean isSelected(String teacherId) {
        // A linear scan using a case-insensitive id match. teacherId must be non-null because
        // equalsIgnoreCase is called on it.
        boolean selected = false;
        for (int i = 0; i < selectedTeachers.size(); i++) {
            CourseTeacher courseTeacher = selectedTeachers.get(i);
            if ((teacherId.equalsIgnoreCase(courseTeacher.getId()))) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    /**
     * 取消掉已选中的老师
     */
    private void deselectTeacher(String teacherId) {
        // The loop is index-based and breaks right after the remove, so it removes only the first
        // entry with that id and skips no elements.
        for (int i = 0; i < selectedTeachers.size(); i++) {
            CourseTeacher courseTeacher = selectedTeachers.get(i);
            if ((teacherId.equalsIgnoreCase(courseTeacher.getId()))) {
                selectedTeachers.remove(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView. Nulling the field makes a second pass
        // skip the unregister.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
    }
}
