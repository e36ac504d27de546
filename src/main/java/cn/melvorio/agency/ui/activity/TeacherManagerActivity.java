/*
 * Lists the agency's teachers page by page and lets the user add, edit or delete them. The adapter
 * gets the activity's handler and posts DELETE_TEACHER or UPDATE_TEACHER messages. handleMessage
 * turns these into a confirm-then-delete request or an edit screen opened for a result. After an
 * add, edit or delete, a broadcast on "action_update_courseteacher" lets an open
 * TeacherChooseActivity update its list and picks. A delete is also announced on
 * "action_delete_info".
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TeacherManagerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.TeacherManagerBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.course.CourseTeacher;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class TeacherManagerActivity extends BaseActivity {

    private TeacherManagerBinding binding;
    private List<CourseTeacher> teachers;
    private TeacherManagerAdapter adapter;
    private int totalCount;
    private AlertDialog confirmDialog;
    private static final int REQUEST_CODE_ADD = 1987;
    /**
     * A separate code lets onActivityResult tell an edit from a new teacher.
     */
    private static final int REQUEST_CODE_EDIT = REQUEST_CODE_ADD + 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_manager;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (TeacherManagerBinding) viewDataBinding;
        binding.titleLayout.tvTitle.setText(getString(R.string.teacher_manager));
        // The layout and binding are shared with the chooser screen. The count line and confirm
        // button only matter there, so they are hidden here.
        binding.tvCount.setVisibility(View.GONE);
        if (null == teachers) {
            teachers = new ArrayList<>();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置头部加载箭头
        binding.recyclerView.setArrowImageView(R.drawable.head_drawable);
        binding.btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // isFinish is false while a request runs, so extra pulls are dropped instead of
                // stacking requests.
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
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.DELETE_TEACHER:
                final CourseTeacher deleteTeacher = (CourseTeacher) msg.obj;
                confirmDialog = null;
                // The dialog is kept in a field so both button listeners can dismiss it. It is
                // reset to null before each show so a stale dialog is never dismissed.
                confirmDialog = DialogHelper.showMessageDialog(this, "", getString(R.string.delete_teacher_mesg), getString(R.string.make_sure), "不刪除", new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // The delete request is sent only after the user confirms. The list and
                        // counts change only when the server call succeeds.
                        AgencyApi.deleteTeacher(deleteTeacher.getId(), TeacherManagerActivity.this, new ResultCallback() {
                            @Override
                            public void onSuccessResult(JsonResult result) {
                                // Removes the exact object the adapter put in msg.obj. The no-data
                                // view is shown only when the last row is gone.
                                teachers.remove(deleteTeacher);
                                adapter.notifyDataSetChanged();
                                if (teachers.size() == 0) {
                                    showNoDataView();
                                }
                                totalCount--;
                                refreshCount();
                                // Two broadcasts go out. "action_delete_info" carries the id for
                                // other listeners, and the chooser's action carries the same id so
                                // it can drop that teacher from its picks.
                                Intent updateIntent = new Intent("action_delete_info");
                                updateIntent.putExtra("action_delete_teacher", deleteTeacher.getId());
                                sendBroadcast(updateIntent);
                                //考虑到可能此时TeacherChooseActivity可能也持有选中的老师,需要对TeacherChoose发出广播
                                Intent chooseUpdateIntent = new Intent("action_update_courseteacher");
                                chooseUpdateIntent.putExtra("action_delete_teacher", deleteTeacher.getId());
                                sendBroadcast(chooseUpdateIntent);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }
                });
                break;
            case Constant.UPDATE_TEACHER:
                CourseTeacher teacher = (CourseTeacher) msg.obj;
                // The teacher is handed to the edit screen. The result comes back under
                // REQUEST_CODE_EDIT.
                goActivityForResult(AddTeacherActivity.class, REQUEST_CODE_EDIT, teacher);
                break;
        }
        // Both cases fall through to the base handler, and its return value is passed on.
        return super.handleMessage(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Giving the adapter the handler is what routes row actions into handleMessage.
        adapter = new TeacherManagerAdapter(this, teachers, mhandler);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.b();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == REQUEST_CODE_ADD) {
                CourseTeacher teacher = data.getParcelableExtra("intent_object");
                if (teacher != null) {
                    teachers.add(0, teacher);
                    adapter.notifyItemInserted(0);
                    totalCount += 1;
                    refreshCount();
                    dismissNoData();
                    //考虑到可能此时TeacherChooseActivity可能也持有选中的老师,需要对TeacherChoose发出广播
                    Intent updateIntent = new Intent("action_update_courseteacher");
                    // The new teacher goes with the broadcast so the chooser can put it at the top
                    // without reloading.
                    updateIntent.putExtra("intent_object", teacher);
                    sendBroadcast(updateIntent);
                }
            } else if (requestCode == REQUEST_CODE_EDIT) {
                //编辑了老师的信息
                binding.recyclerView.b();
                //考虑到可能此时TeacherChooseActivity可能也持有选中的老师,需要对TeacherChoose发出广播
                Intent chooseUpdateIntent = new Intent("action_update_courseteacher");
                // The chooser only checks hasExtra for this key, so the empty value carries no
                // meaning.
                chooseUpdateIntent.putExtra("action_update_teacher", "");
                sendBroadcast(chooseUpdateIntent);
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
                // pageNo moved forward before the request, so a failed later page is stepped back
                // and asked for again on the next pull.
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
                    // Page one replaces the list; later pages append.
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
                totalCount = pageModel.getTotal();
                refreshCount();
                // Load-more stays on while fewer rows are held than the server total.
                if (teachers.size() < pageModel.getTotal()) {
                    binding.recyclerView.setLoadingMoreEnabled(true);
                } else {
                    binding.recyclerView.setLoadingMoreEnabled(false);
                }
            }
        });
    }

    private void refreshCount() {
    }
}
