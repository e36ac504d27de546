/*
 * Lists an agency's courses, showing for each one its cover, title, lesson hours, price, creation
 * time and how many activities it takes part in. Tapping a row opens the course detail screen with
 * the course id. The delete and edit menu actions are both blocked while the agency is expired,
 * and then ask the host activity for its dialog. Delete confirms in a dialog, calls the delete API
 * and drops the course from the list on success. Edit fetches the full course and opens the editor
 * for a result. The context must be the course manager activity, because both actions cast it.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CourseItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.model.course.CourseListInfo;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.CourseManagerActivity;
import cn.melvorio.agency.ui.v2.CourseDetailActivity;
import cn.melvorio.agency.ui.v2.CreateCourseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import java.util.List;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListInfo> {
    private Context context;
    /**
     * A single flag for the whole adapter, so one edit fetch in flight blocks edit taps on every
     * row until it finishes.
     */
    private boolean deleting = false;
    /**
     * Shared by all rows; each delete tap replaces it, and the dialog callbacks dismiss whichever
     * dialog was stored last.
     */
    private AlertDialog dialog;

    public CourseListAdapter(Context context, List<CourseListInfo> items, int layoutId) {
        super(items, layoutId);
        this.context = context;
    }

    @Override
    public void bindData(ViewDataBinding binding, final CourseListInfo course, int position) {
        CourseItemBinding courseItemBinding = (CourseItemBinding) binding;
        // Params are set here because the base adapter inflates rows with no parent.
        courseItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader2.displayImageSimple(context, course.getCover(), courseItemBinding.ivBg);
        courseItemBinding.tvTitle.setText(course.getCourseName());
        courseItemBinding.tvCourseTimes.setText(course.getHours() + "课时");
        courseItemBinding.tvPrice.setText(context.getString(R.string.renmibi) + course.getPrice());
        courseItemBinding.tvCreateTime.setText(context.getString(R.string.create_time) + ":" + DateUtils.formatTime(course.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // A course in one or more activities gets a notice, for example "此课程正在参加2项活动" for a count
        // of 2. Its delete entry is hidden with INVISIBLE, which keeps the entry's space in the
        // row.
        if (course.getParticipateActiveNum() > 0) {
            courseItemBinding.tvActiveCount.setText("此课程正在参加" + course.getParticipateActiveNum() + "项活动");
            courseItemBinding.llActive.setVisibility(View.VISIBLE);
            courseItemBinding.tvMenuDelete.setVisibility(View.INVISIBLE);
        } else {
            courseItemBinding.llActive.setVisibility(View.GONE);
            courseItemBinding.tvMenuDelete.setVisibility(View.VISIBLE);
        }
        courseItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                // The detail screen reads the course id from this key.
                intent.putExtra("intent_string_one", course.getId());
                context.startActivity(intent);
            }
        });
        courseItemBinding.tvMenuDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both menu actions read this global flag on each tap, so a change takes effect
                // without rebinding.
                if (Constant.baseAgencyInfo.agencyExpired) {
                    ((BaseActivity) context).intertructDialog();
                } else {
                    dialog = null;
                    dialog = DialogHelper.showMessageDialog(context, "", "你确定要删除该课程吗?", context.getString(R.string.cancel), context.getString(R.string.make_sure), new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null)
                                dialog.dismiss();
                            // The request is sent from the onCancel callback of the dialog; the
                            // onConfirm callback only dismisses it.
                            AgencyApi.deleteCourse(course.getId(), context, new ResultCallback() {
                                @Override
                                public void onSuccessResult(JsonResult result) {
                                    // The list is changed only on success and matched by object,
                                    // then fully redrawn.
                                    getItems().remove(course);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            }
        });
        courseItemBinding.tvMenuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.baseAgencyInfo.agencyExpired) {
                    ((BaseActivity) context).intertructDialog();
                } else {
                    // Taps that come while a fetch is in flight are ignored.
                    if (!deleting) {
                        AgencyApi.findCourseById(course.getId(), context, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                // The flag is set when the request starts and cleared in onFinish,
                                // so it is reset whether the request succeeds or fails.
                                deleting = true;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                deleting = false;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                // The payload is parsed from its string form; when parsing yields
                                // null the editor is not opened.
                                CourseInfo data = JsonUtils.parseObject(result.result.toString(), CourseInfo.class);
                                if (data != null) {
                                    Intent intent = new Intent(context, CreateCourseActivity.class);
                                    // The fetched course goes to the editor as an extra, and
                                    // request code 1099 lets the manager activity recognise the
                                    // result.
                                    intent.putExtra("intent_object", data);
                                    ((CourseManagerActivity) context).startActivityForResult(intent, 1099);
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}
