/*
 * Click handler for an item's promotional activity, of six kinds chosen by type. It turns the
 * clicked button's label into a delete, edit, publish, share, retract or drop-off action. onClick
 * first blocks every action when the agency has expired, then matches action against string
 * resources, shows a confirmation dialog where needed and sends the matching AgencyApi request
 * with courseId. Request outcomes are passed to the abstract hooks. One dialog field is shared by
 * every dialog an instance shows, and edit loads share the global Constant.GET_DATA_IS_OK gate.
 */
package cn.melvorio.agency.callback;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DialogHelper;

import com.lzy.okgo.model.Response;

/**
 * 针对item的一些增删改等操作，实现了通用性
 */
public abstract class ItemActionListener implements View.OnClickListener {

    /**
     * Label of the clicked button. onClick compares it case-insensitively with localized string
     * resources, and a value matching none of them makes the click do nothing.
     */
    private String action;
    /**
     * Id sent with every AgencyApi request from this listener and passed back through
     * onResultWithId.
     */
    private String courseId;
    /**
     * Used for string lookups and dialogs and handed to AgencyApi. The expiry and publish paths
     * cast it to BaseActivity, so it must be one.
     */
    private Activity activity;
    /**
     * Kind of activity, 1 to 6. It picks the noun appended to each dialog message and which form
     * loader the edit action calls. Any other value leaves the message empty and makes edit do
     * nothing.
     */
    private int type;
    /**
     * Dialog currently on screen. The anonymous button listeners read this field when they fire,
     * so they dismiss whichever dialog was stored last.
     */
    private AlertDialog dialog;

    public ItemActionListener(Activity activity, String action, String courseId, int type) {
        this.action = action;
        this.courseId = courseId;
        this.activity = activity;
        this.type = type;
    }

    public String getCourseId() {
        return courseId;
    }

    @Override
    public void onClick(View v) {
        // Checked before every action, including share, so an expired agency sees the BaseActivity
        // notice dialog instead of any request or hook.
        if (Constant.baseAgencyInfo.agencyExpired) {
            ((BaseActivity) activity).intertructDialog();
            return;
        }
        // Delete: confirm in a dialog, then send deleteActivity, and pass the accepted result to
        // onResult.
        if (activity.getString(R.string.delete).equalsIgnoreCase(action)) {
            String msg = "";
            // The message is the resource prefix plus the Chinese name of the activity kind; for
            // example, type 3 appends 买赠活动.
            switch (type) {
                case 1:
                    msg = activity.getString(R.string.dialog_mesg_delete) + "拼课多";
                    break;
                case 2:
                    msg = activity.getString(R.string.dialog_mesg_delete) + "团报优惠";
                    break;
                case 3:
                    msg = activity.getString(R.string.dialog_mesg_delete) + "买赠活动";
                    break;
                case 4:
                    msg = activity.getString(R.string.dialog_mesg_delete) + "优惠券活动";
                    break;
                case 5:
                    msg = activity.getString(R.string.dialog_mesg_delete) + "转介绍活动";
                    break;
                case 6:
                    msg = activity.getString(R.string.dialog_mesg_delete) + "一元助学活动";
                    break;
            }
            // The field is reset and then overwritten with the dialog returned here, so the
            // listeners below dismiss this dialog rather than one from an earlier click.
            dialog = null;
            dialog = DialogHelper.showMessageDialog(activity, "", msg,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.confirm), new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The request is sent from onCancel after the dialog closes.
                            // ResultCallback reaches onSuccessResult only for an ok result with
                            // data or for code 12001, so onResult sees just those.
                            AgencyApi.deleteActivity(courseId, activity, new ResultCallback() {
                                @Override
                                public void onSuccessResult(JsonResult result) {
                                    onResult(result);
                                }
                            });
                        }
                    });
        } else if (activity.getString(R.string.pin_course_edite).equalsIgnoreCase(action)) {
            // Global gate: while any edit form load is in flight it is false, and further edit
            // clicks are dropped, not queued.
            if (Constant.GET_DATA_IS_OK) {
                // Each case calls a different form loader but wires the same callback: the gate
                // closes in onStart, reopens in onFinish, and the result goes to onResultWithType
                // with this type.
                switch (type) {
                    case 1:
                        AgencyApi.loadPinCourseForm(courseId, activity, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                // Closing the gate when the request starts stops a second tap from
                                // starting another load before this one ends.
                                Constant.GET_DATA_IS_OK = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Reopening here rather than in onSuccessResult lets a load that
                                // errors or is rejected release the gate too; otherwise edit would
                                // stay disabled.
                                Constant.GET_DATA_IS_OK = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                // type is the outer field, so the hook learns which of the six
                                // forms came back.
                                onResultWithType(result, type);
                            }
                        });
                        break;
                    case 2:
                        AgencyApi.loadPinJoinForm(courseId, activity, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                Constant.GET_DATA_IS_OK = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                Constant.GET_DATA_IS_OK = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                onResultWithType(result, type);
                            }
                        });
                        break;
                    case 3:
                        AgencyApi.loadBuyAndGiftForm(courseId, activity, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                Constant.GET_DATA_IS_OK = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                Constant.GET_DATA_IS_OK = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                onResultWithType(result, type);
                            }
                        });
                        break;
                    case 4:
                        AgencyApi.loadCouponGrantForm(courseId, activity, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                Constant.GET_DATA_IS_OK = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                Constant.GET_DATA_IS_OK = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                onResultWithType(result, type);
                            }
                        });
                        break;
                    case 5:
                        AgencyApi.loadIntroduceForm(courseId, activity, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                Constant.GET_DATA_IS_OK = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                Constant.GET_DATA_IS_OK = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                onResultWithType(result, type);
                            }
                        });
                        break;
                    // Type 6 loads through loadScholarshipForm. A type outside 1 to 6 matches no
                    // case, so nothing loads and the gate is left untouched.
                    case 6:
                        AgencyApi.loadScholarshipForm(courseId, activity, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                Constant.GET_DATA_IS_OK = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                Constant.GET_DATA_IS_OK = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                onResultWithType(result, type);
                            }
                        });
                        break;
                }
            }
        } else if (activity.getString(R.string.pub_course).equalsIgnoreCase(action)) {
            // Publish: the same confirm pattern with the publish prefix, and the request is again
            // sent from onCancel.
            String msg = "";
            switch (type) {
                case 1:
                    msg = activity.getString(R.string.dialog_mesg_publish) + "拼课多";
                    break;
                case 2:
                    msg = activity.getString(R.string.dialog_mesg_publish) + "团报优惠";
                    break;
                case 3:
                    msg = activity.getString(R.string.dialog_mesg_publish) + "买赠活动";
                    break;
                case 4:
                    msg = activity.getString(R.string.dialog_mesg_publish) + "优惠券活动";
                    break;
                case 5:
                    msg = activity.getString(R.string.dialog_mesg_publish) + "转介绍活动";
                    break;
                case 6:
                    msg = activity.getString(R.string.dialog_mesg_publish) + "一元助学活动";
                    break;
            }
            dialog = null;
            dialog = DialogHelper.showMessageDialog(activity, "", msg,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.confirm), new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            AgencyApi.publishActivity(courseId, activity, new ResultCallback() {
                                @Override
                                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                    // A 发布中... progress dialog is shown on the activity, cast to
                                    // BaseActivity, as soon as the request starts.
                                    super.onStart(request);
                                    ((BaseActivity) activity).showMyDialog("发布中...", true);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // dismissMyDialog is called here for transport errors and in
                                    // onFailed for rejected results, the two paths where
                                    // onSuccessResult is not reached.
                                    super.onError(response);
                                    ((BaseActivity) activity).dismissMyDialog();
                                }

                                @Override
                                public void onFailed(JsonResult result) {
                                    super.onFailed(result);
                                    ((BaseActivity) activity).dismissMyDialog();
                                }

                                @Override
                                public void onSuccessResult(JsonResult result) {
                                    // On success the result, courseId and type are handed to
                                    // onResultWithId.
                                    onResultWithId(result, courseId, type);
                                }
                            });
                        }
                    });
        } else if (activity.getString(R.string.share).equalsIgnoreCase(action)) {
            // Share shows no dialog and sends no request here; it only calls the onShare hook once
            // the expiry check has passed.
            onShare();
        } else if (activity.getString(R.string.go_back).equalsIgnoreCase(action)) {
            // Retract: confirm with the back_dialog_mesg prefix, then send retractActivity.
            String msg = "";
            switch (type) {
                case 1:
                    msg = activity.getString(R.string.back_dialog_mesg) + "拼课多";
                    break;
                case 2:
                    msg = activity.getString(R.string.back_dialog_mesg) + "团报优惠";
                    break;
                case 3:
                    msg = activity.getString(R.string.back_dialog_mesg) + "买赠活动";
                    break;
                case 4:
                    msg = activity.getString(R.string.back_dialog_mesg) + "优惠券活动";
                    break;
                case 5:
                    msg = activity.getString(R.string.back_dialog_mesg) + "转介绍活动";
                    break;
                case 6:
                    msg = activity.getString(R.string.back_dialog_mesg) + "一元助学活动";
                    break;
            }
            dialog = null;
            dialog = DialogHelper.showMessageDialog(activity, "", msg,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.confirm), new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            AgencyApi.retractActivity(courseId, activity, new ResultCallback() {
                                @Override
                                public void onSuccessResult(JsonResult result) {
                                    // Code 12001 reaches onSuccessResult only through
                                    // ResultCallback's special case. Here it opens a one-button
                                    // 撤回提示 notice with the goback_msg text.
                                    if (result.code == 12001) {
                                        // The notice replaces the confirm dialog in the shared
                                        // field, so its listener dismisses the notice.
                                        dialog = null;
                                        dialog = DialogHelper.showSingleButtonDialog(activity, "撤回提示", activity.getString(R.string.goback_msg), activity.getString(R.string.has_know), new DialogHelper.TwoButtonListener() {
                                            @Override
                                            public void onConfirm() {

                                            }

                                            // Only onCancel closes the notice; onConfirm above
                                            // does nothing.
                                            @Override
                                            public void onCancel() {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                    } else {
                                        // Any other result arriving here is an ok result with
                                        // data, and it is passed on with isOk false.
                                        onFailedResult(false, result);
                                    }
                                }
                            });
                        }
                    });
        } else if (activity.getString(R.string.drop_off).equalsIgnoreCase(action)) {
            // Drop-off: confirm with the dialog_mesg prefix, then send dropOffActivity.
            String msg = "";
            switch (type) {
                case 1:
                    msg = activity.getString(R.string.dialog_mesg) + "拼课多";
                    break;
                case 2:
                    msg = activity.getString(R.string.dialog_mesg) + "团报优惠";
                    break;
                case 3:
                    msg = activity.getString(R.string.dialog_mesg) + "买赠活动";
                    break;
                case 4:
                    msg = activity.getString(R.string.dialog_mesg) + "优惠券活动";
                    break;
                case 5:
                    msg = activity.getString(R.string.dialog_mesg) + "转介绍活动";
                    break;
                case 6:
                    msg = activity.getString(R.string.dialog_mesg) + "一元助学活动";
                    break;
            }
            dialog = null;
            dialog = DialogHelper.showMessageDialog(activity, "", msg,
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.confirm), new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            AgencyApi.dropOffActivity(courseId, activity, new ResultCallback() {
                                @Override
                                public void onSuccessResult(JsonResult result) {
                                    // isOk is true only for code 12001, and an ordinary ok result
                                    // with data arrives as false. Rejected results never get here,
                                    // because ResultCallback routes them to onFailed.
                                    if (result.code == 12001) {
                                        onDropResult(true, result);
                                    } else {
                                        onDropResult(false, result);
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Receives a delete result that ResultCallback accepted, either ok with data or code 12001.
     */
    public abstract void onResult(JsonResult result);

    /**
     * Receives a loaded edit form together with the activity type 1 to 6.
     */
    public abstract void onResultWithType(JsonResult result, int type);

    /**
     * Receives a publish result with the course id and the activity type.
     */
    public abstract void onResultWithId(JsonResult result, String id, int type);

    /**
     * Receives a drop-off result; isOk is true only for code 12001.
     */
    public abstract void onDropResult(boolean isOk, JsonResult result);

    /**
     * Called for the share action; no request is made here.
     */
    public abstract void onShare();

    /**
     * Receives a retract result whose code is not 12001, and onClick always passes false.
     */
    public abstract void onFailedResult(boolean isOk, JsonResult result);
}
