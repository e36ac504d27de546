/*
 * Shows a paged list of promotional activities for one activity type and one tab inside an
 * ActiveActivity host, and sends each card's buttons and taps to editors, detail screens and
 * status changes. lazyLoad fetches a page through AgencyApi into activityList, which the adapter
 * built in initView renders directly, so every change to that list is followed by an adapter
 * notify call. The page counter and loadMoreEnabled are shared with the refresh listener and allow
 * one list request at a time; canOperate does the same for detail requests. Screens started with
 * request code 114 or Constant.REQ_UPDATE come back through onActivityResult. That method either
 * re-fetches one item by id or calls refreshLayout.a(0, 150, 1f), the same call the visibility
 * hooks and action callbacks make.
 */
package cn.melvorio.agency.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActiveListItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.activity.ActivityDto;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.model.activity.IntroduceForm;
import cn.melvorio.agency.model.activity.OneYuanHelpForm;
import cn.melvorio.agency.model.ticket.DiscountTicketForm;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.ActiveDetailActivity;
import cn.melvorio.agency.ui.v2.BuyGiftDetailActivity;
import cn.melvorio.agency.ui.v2.CreateBuyGiftsActivity;
import cn.melvorio.agency.ui.v2.CreatePinCourseActivity;
import cn.melvorio.agency.ui.v2.CreateTeamDicountActivity;
import cn.melvorio.agency.ui.v2.PinCourseDetailActivity3;
import cn.melvorio.agency.ui.v2.StopActivitySetActivity;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailActivity;
import cn.melvorio.agency.ui.v2.TicketPublishActivity;
import cn.melvorio.agency.ui.v2.active.CreateIntroduceActivity;
import cn.melvorio.agency.ui.v2.active.CreateOneYuanHelpActivity;
import cn.melvorio.agency.ui.v2.active.IntroduceDetailActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpDetailActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.SharedPrefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends SmartRecyclerFragment {

    /**
     * Created in initView over the same activityList instance, so it renders whatever that list
     * holds at notify time.
     */
    private BaseRecyclerAdapter<ActivityDto> activityAdapter;
    /**
     * Shared with activityAdapter and created only once, so a rebuilt view keeps the rows already
     * loaded; every add, clear or set here needs a matching adapter notify call.
     */
    private List<ActivityDto> activityList;
    /**
     * Read from the "intent_string_one" argument and sent to listActivities; the value 6 also
     * enables the one-time hint dialog after a load.
     */
    private int activityType;
    /**
     * Read from the "intent_string_two" argument, then replaced by the host's selected type
     * whenever the fragment becomes visible and the two differ.
     */
    private int tabIndex;
    /**
     * Indexed directly by ActivityDto.getType(), so each item's type must be a valid index into
     * R.array.active_types or binding throws.
     */
    private String[] activeTypeNames;
    /**
     * Kept in a field because the dialog's own listener is created before showSingleButtonDialog
     * returns, and the field is how that listener reaches the dialog to dismiss it.
     */
    private AlertDialog confirmDialog;

    /**
     * The type is stored under "intent_string_one" and the tab under "intent_string_two", the keys
     * onCreate reads back; note the parameters arrive tab first.
     */
    public static ActivityListFragment newInstance(int tabIndex, int activeType) {
        Bundle b = new Bundle();
        b.putInt("intent_string_one", activeType);
        b.putInt("intent_string_two", tabIndex);
        ActivityListFragment f = new ActivityListFragment();
        f.setArguments(b);
        return f;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances built by newInstance; a missing key reads
        // as 0.
        activityType = getArguments().getInt("intent_string_one");
        tabIndex = getArguments().getInt("intent_string_two");
    }

    @Override
    public void initView(ViewDataBinding b) {
        super.initView(b);
        activeTypeNames = getResources().getStringArray(R.array.active_types);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reuse the existing list when initView runs again so loaded rows are not lost when the
        // view is recreated.
        if (activityList == null) {
            activityList = new ArrayList<>();
        }
        activityAdapter = new BaseRecyclerAdapter<ActivityDto>(activityList, R.layout.active_list_item) {
            @Override
            public void bindData(ViewDataBinding b, final ActivityDto item, int position) {
                ActiveListItemBinding holder = (ActiveListItemBinding) b;
                holder.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivCover.getLayoutParams();
                // The cover is half the screen width minus a 16dp margin; for example, screenWidth
                // 1080 and density 3.0 give (1080 - 48) / 2 = 516.
                lp.height = (int) ((ScreenUtils.screenWidth - ScreenUtils.density * 16.0F) / 2.0F);
                holder.ivCover.setLayoutParams(lp);
                ImageLoader2.displayImage(getActivity(), item.getCoverImage(), holder.ivCover);
                holder.tvCreateTime.setText(String.valueOf("创建时间:" + item.getCreateTime()));
                holder.tvType.setText(activeTypeNames[item.getType()]);
                holder.tvPrice.setText(String.valueOf(getString(R.string.renmibi) + item.getPrice()));
                holder.tvTitle.setText(item.getTitle());

                // The badge is first set from isFull; the dropped check below can then override
                // it. For example, an item that is both full and dropped normally ends with the
                // badge hidden.
                if (item.isFull()) {
                    holder.ivStatus.setImageResource(R.drawable.icon_fulled);
                    holder.ivStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivStatus.setVisibility(View.INVISIBLE);
                }
                if (item.getStatus() == ActivityStatus.DROPPED) {
                    if (!item.isNormalDropOff()) {
                        holder.ivStatus.setImageResource(R.drawable.dropoff_icon);
                        holder.ivStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivStatus.setVisibility(View.INVISIBLE);
                    }
                }
                int type = item.getType();
                // Types 4, 5 and 6 hide the price and its label; type 3 gets one label text and
                // every other type gets the other.
                if (type != 4 && type != 5 && type != 6) {
                    holder.tvPriceLabel.setVisibility(View.VISIBLE);
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    if (type == 3) {
                        holder.tvPriceLabel.setText("订金");
                    } else {
                        holder.tvPriceLabel.setText("定金");
                    }
                } else {
                    holder.tvPriceLabel.setVisibility(View.INVISIBLE);
                    holder.tvPrice.setVisibility(View.INVISIBLE);
                }
                // Shows "start/end" only when both dates are non-empty; otherwise just the end
                // date, which may itself be empty.
                if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())) {
                    holder.tvDate.setText(item.getStartDate() + "/" + item.getEndDate());
                } else {
                    holder.tvDate.setText(item.getEndDate());
                }
                // Recycled rows may carry GONE from an earlier CLOSED or DROPPED binding, so both
                // buttons are made visible before the status switch decides again.
                holder.tvPrimaryAction.setVisibility(View.VISIBLE);
                holder.tvTertiaryAction.setVisibility(View.VISIBLE);
                // Each status sets the three button labels. The listeners below take those labels
                // as their action, so a label chosen here also decides what its click does.
                switch (item.getStatus()) {
                    case ActivityStatus.DRAFT:
                        holder.tvJoinCount.setText("");//草稿隐藏已参与人数
                        holder.tvPrimaryAction.setText(getString(R.string.pub_course));
                        holder.tvSecondaryAction.setText(getString(R.string.pin_course_edite));
                        holder.tvTertiaryAction.setText(getString(R.string.delete));
                        break;
                    case ActivityStatus.SHARING:
                        holder.tvJoinCount.setText("");//分享中隐藏已参与人数
                        holder.tvPrimaryAction.setText(getString(R.string.share));
                        holder.tvSecondaryAction.setText(getString(R.string.go_back));
                        holder.tvTertiaryAction.setText(getString(R.string.drop_off));
                        break;
                    case ActivityStatus.IN_PROGRESS:
                        holder.tvJoinCount.setText(String.valueOf("参与人数" + item.getBuyUserCount()));
                        holder.tvPrimaryAction.setText(getString(R.string.share));
                        holder.tvSecondaryAction.setText(getString(R.string.go_back));
                        holder.tvTertiaryAction.setText(getString(R.string.drop_off));
                        break;
                    case ActivityStatus.CLOSED:
                        holder.tvJoinCount.setText(String.valueOf("参与人数" + item.getBuyUserCount()));
                        holder.tvPrimaryAction.setVisibility(View.GONE);
                        holder.tvSecondaryAction.setText(getString(R.string.drop_off));
                        holder.tvTertiaryAction.setVisibility(View.GONE);
                        break;
                    case ActivityStatus.DROPPED:
                        holder.tvJoinCount.setText(String.valueOf("参与人数" + item.getBuyUserCount()));
                        holder.tvPrimaryAction.setVisibility(View.GONE);
                        holder.tvSecondaryAction.setText(getString(R.string.delete));
                        holder.tvTertiaryAction.setVisibility(View.GONE);
                        break;
                }
                // Must run after the switch: the action string is read back from the button text
                // just set, together with the item's id, type and the item itself.
                holder.tvPrimaryAction.setOnClickListener(new ActivityOperationListener(getActivity(), holder.tvPrimaryAction.getText().toString(), item.getId(), item.getType(), item));
                holder.tvSecondaryAction.setOnClickListener(new ActivityOperationListener(getActivity(), holder.tvSecondaryAction.getText().toString(), item.getId(), item.getType(), item));
                holder.tvTertiaryAction.setOnClickListener(new ActivityOperationListener(getActivity(), holder.tvTertiaryAction.getText().toString(), item.getId(), item.getType(), item));
                holder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignored while a detail request from openDetail is still running, so one
                        // tap cannot open a detail screen twice.
                        if (canOperate) {
                            openDetail(item.getId(), item.getType(), false);
                        }
                    }
                });
            }
        };

        listBinding.recyclerView.setAdapter(activityAdapter);
    }

    @Override
    public void initListener() {
        // a() loads the next page and b() restarts from page 1. Both do nothing while
        // loadMoreEnabled is false, which lazyLoad keeps false from request start to finish.
        listBinding.refreshLayout.a(new com.scwang.smartrefresh.layout.d.e() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                if (loadMoreEnabled) {
                    // The page is advanced before the request; onError steps it back if that page
                    // fails.
                    page++;
                    lazyLoad();
                }
            }

            @Override
            public void b(com.scwang.smartrefresh.layout.a.h refreshlayout) {
                if (loadMoreEnabled) {
                    // Page 1 makes onSuccessResult clear the list before adding the new rows.
                    page = 1;
                    lazyLoad();
                }

            }
        });
    }


    /**
     * The cast requires the host to be ActiveActivity. The tab is synced to the host's selection
     * before the layout call, so the first load asks for the tab that is actually shown.
     */
    @Override
    public void onFirstVisible() {
        if (((ActiveActivity) getActivity()).getSelectedType() != tabIndex) {
            tabIndex = ((ActiveActivity) getActivity()).getSelectedType();
        }

        listBinding.refreshLayout.a(0, 150, 1f);
    }


    /**
     * The callbacks run in order: onStart blocks further paging, then onSuccessResult or onError
     * runs, then onFinish reopens paging. Results are merged into activityList using the page
     * value at response time.
     */
    private void lazyLoad() {
        AgencyApi.listActivities(tabIndex, activityType, page, pageSize, getActivity(), new ResultCallback() {

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                loadMoreEnabled = false;
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Rolls back the page increment so the next attempt asks for the same page; for
                // example, a failed page 3 sets page back to 2, and the next a() asks for 3 again.
                // Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // These layout checks run after success and failure alike, before loadMoreEnabled
                // is set true again.
                if (listBinding.refreshLayout.q()) {
                    listBinding.refreshLayout.g(0);
                }
                if (listBinding.refreshLayout.r()) {
                    listBinding.refreshLayout.h(0);
                }
                loadMoreEnabled = true;
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                PageModel<ActivityDto> model = JsonUtils.parseActivityPage(result.result.toString());
                List<ActivityDto> data = model.getData();
                // A null data list leaves the current rows untouched, even on page 1; the total
                // and empty checks below still run.
                if (data != null) {
                    if (page == 1) {
                        activityList.clear();
                    }
                    activityList.addAll(data);
                    activityAdapter.notifyDataSetChanged();
                }
                // Compares loaded rows with the server total; for example, with a total of 25 and
                // 10 rows per page, page 2 leaves 20 < 25 and passes true, while page 3 reaches 25
                // and passes false.
                if (activityList.size() < model.getTotal()) {
                    listBinding.refreshLayout.a(true);
                } else {
                    listBinding.refreshLayout.a(false);
                }
                if (activityList.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
                // Shown at most once per install, and only for activity type 6: the preference
                // defaults to true and is set to false straight after the dialog is shown, whether
                // or not the user has dismissed it yet.
                if (SharedPrefs.getDefault().getBoolean("key_first_in_activity_manager", true) && activityType == 6) {
                    confirmDialog = null;
                    confirmDialog = DialogHelper.showSingleButtonDialog(getActivity(), "提示", getString(R.string.first_in_manager), "我知道了", new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {
                            // onConfirm does nothing, so onCancel is the only path that closes the
                            // dialog here.
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                        }
                    });
                    SharedPrefs.getDefault().putBoolean2("key_first_in_activity_manager", false);
                }
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // getActivity() can be null when visibility changes while the fragment is detached, and
        // the cast below needs a live host.
        if (getActivity() != null) {
            // Unlike onFirstVisible, the layout call is made only when the host's selected tab has
            // changed since the last sync.
            if (((ActiveActivity) getActivity()).getSelectedType() != tabIndex) {
                tabIndex = ((ActiveActivity) getActivity()).getSelectedType();
                listBinding.refreshLayout.a(0, 150, 1f);
            }
        }
    }

    /**
     * Cleared in each openDetail request's onStart and set again in onFinish; the root click and
     * onResultWithId check it before opening a detail screen.
     */
    private boolean canOperate = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry an Intent are handled, and resultCode is not checked, so any
        // returned Intent is acted on.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQ_UPDATE://草稿编辑完成，更新列表
                    // Editors return the edited item's id under "intent_string_one"; an empty id
                    // leaves the list as it is.
                    String updateId = data.getStringExtra("intent_string_one");
                    if (!TextUtils.isEmpty(updateId)) {
                        refreshItem(updateId);
                    }
                    break;
                case 114://返回列表，刷新当前页
                    // 114 is the request code used for every detail screen and for the drop-off
                    // screen, so returning from any of them takes this branch.
                    listBinding.refreshLayout.a(0, 150, 1f);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * One instance per button per bind. It passes the button label, id and type to
     * ItemActionListener and keeps the whole item for sharing. Each callback reports back through
     * the fragment, by the layout call, a detail screen or an editor.
     */
    private class ActivityOperationListener extends ItemActionListener {
        private ActivityDto dto;

        public ActivityOperationListener(Activity activity, String action, String courseId, int activityType, ActivityDto dto) {
            super(activity, action, courseId, activityType);
            this.dto = dto;
        }


        @Override
        public void onShare() {
            // Message.obtain reuses a pooled Message. The item travels in obj, and what carries
            // Constant.PUBLISH_SUCCESS_SHARE_ITEM for the handler returned by getHandler().
            Message message = Message.obtain();
            message.obj = dto;
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            getHandler().sendMessage(message);
        }

        @Override
        public void onResult(JsonResult result) {
            // A plain success result only triggers the list's layout call; no single item is
            // re-fetched.
            listBinding.refreshLayout.a(0, 150, 1f);
        }

        /**
         * Needs a BaseActivity host, whose dialog is dismissed first. It then makes the layout
         * call and opens the detail screen with the share flag set to true, unless another detail
         * request is running.
         */
        @Override
        public void onResultWithId(JsonResult result, String courseId, int activityType) {
            ((BaseActivity) getActivity()).dismissMyDialog();
            listBinding.refreshLayout.a(0, 150, 1f);
            if (canOperate) {
                openDetail(courseId, activityType, true);
            }
        }

        @Override
        public void onDropResult(boolean dropOff, JsonResult result) {
            // When dropOff is true, the drop-off screen is opened for this item's id with code
            // 114, so returning makes the layout call through onActivityResult; otherwise the
            // layout call is made at once.
            if (dropOff) {
                Intent dropOffIntent = new Intent(getActivity(), StopActivitySetActivity.class);
                dropOffIntent.putExtra("intent_string_one", getCourseId());
                startActivityForResult(dropOffIntent, 114);
            } else {
                listBinding.refreshLayout.a(0, 150, 1f);
            }
        }

        @Override
        public void onFailedResult(boolean draft, JsonResult result) {
            // The draft case opens the drop-off screen with neither an id nor a request code, so
            // its return is not seen by onActivityResult.
            if (draft) {
                Intent failIntent = new Intent(getActivity(), StopActivitySetActivity.class);
                startActivity(failIntent);
            } else {
                listBinding.refreshLayout.a(0, 150, 1f);
            }

        }

        @Override
        public void onResultWithType(JsonResult result, int activityType) {
            // Parses the response into the form class for the type and opens the matching editor
            // with REQ_UPDATE, so a save that returns the id re-fetches just that row. Types 1 to
            // 3 all use CourseForm; any type outside 1 to 6 does nothing.
            if (activityType == 1) {
                CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                Intent creatCourseIntent = new Intent(getActivity(), CreatePinCourseActivity.class);
                creatCourseIntent.putExtra("intent_object", form);
                startActivityForResult(creatCourseIntent, Constant.REQ_UPDATE);
            } else if (activityType == 2) {
                CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                Intent creatTeamActiveIntent = new Intent(getActivity(), CreateTeamDicountActivity.class);
                creatTeamActiveIntent.putExtra("intent_object", form);
                startActivityForResult(creatTeamActiveIntent, Constant.REQ_UPDATE);
            } else if (activityType == 3) {
                CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                Intent creatBuyANdGiftActivity = new Intent(getActivity(), CreateBuyGiftsActivity.class);
                creatBuyANdGiftActivity.putExtra("intent_object", form);
                startActivityForResult(creatBuyANdGiftActivity, Constant.REQ_UPDATE);
            } else if (activityType == 4) {
                DiscountTicketForm form = JsonUtils.parseObject(result.result.toString(), DiscountTicketForm.class);
                Intent createTicketIntent = new Intent(getActivity(), TicketPublishActivity.class);
                createTicketIntent.putExtra("intent_object", form);
                startActivityForResult(createTicketIntent, Constant.REQ_UPDATE);
            } else if (activityType == 5) {
                IntroduceForm form = JsonUtils.parseObject(result.result.toString(), IntroduceForm.class);
                Intent createIntroduceIntent = new Intent(getActivity(), CreateIntroduceActivity.class);
                createIntroduceIntent.putExtra("intent_object", form);
                startActivityForResult(createIntroduceIntent, Constant.REQ_UPDATE);
            } else if (activityType == 6) {
                OneYuanHelpForm form = JsonUtils.parseObject(result.result.toString(), OneYuanHelpForm.class);
                Intent createOneYuanHelpIntent = new Intent(getActivity(), CreateOneYuanHelpActivity.class);
                createOneYuanHelpIntent.putExtra("intent_object", form);
                startActivityForResult(createOneYuanHelpIntent, Constant.REQ_UPDATE);
            }
        }

    }

    /**
     * Re-fetches one activity and swaps it into place. An id no longer in the list is dropped
     * silently, and activityList is searched when the response arrives, not when the request is
     * sent.
     */
    public void refreshItem(String id) {
        AgencyApi.refreshActivityInList(id, getActivity(), new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                ActivityDto activeDto = JsonUtils.parseObject(result.result.toString(), ActivityDto.class);
                int refreshedPosition = -1;
                for (int i = 0; i < activityList.size(); i++) {
                    // Matches ignoring case against the requested id, not the id in the response;
                    // for example, a request for "ab12" replaces a row whose id is "AB12".
                    if (activityList.get(i).getId().equalsIgnoreCase(id)) {
                        refreshedPosition = i;
                        break;
                    } else {
                        refreshedPosition = -1;
                    }
                }
                // notifyItemChanged rebinds only that row, so the other rows and the scroll
                // position are left alone.
                if (refreshedPosition >= 0) {
                    activityList.set(refreshedPosition, activeDto);
                    activityAdapter.notifyItemChanged(refreshedPosition);
                }
            }
        });
    }

    /**
     * Fetches one activity and puts it first. No lookup is made, so an id already in the list
     * appears twice.
     */
    public void prependItem(String id) {
        AgencyApi.refreshActivityInList(id, getActivity(), new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                ActivityDto activeDto = JsonUtils.parseObject(result.result.toString(), ActivityDto.class);
                activityList.add(0, activeDto);
                // notifyItemInserted(0) must follow the add at index 0, and the scroll keeps the
                // new row in view.
                activityAdapter.notifyItemInserted(0);
                listBinding.recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Maps the activity type to its detail request and screen; types outside 1 to 6 do nothing and
     * leave canOperate unchanged. needShowShare is passed on as "need_show_share", and every
     * screen is started with code 114.
     */
    private void openDetail(String courseId, int activityType, boolean needShowShare) {
        switch (activityType) {
            case 1:
                AgencyApi.getPinCourseDetail(courseId, getActivity(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOperate = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        // Set here and cleared in onFinish, so taps on any row are ignored from
                        // request start until the response is handled, whether it succeeded or
                        // failed.
                        canOperate = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                        Intent intent = new Intent(getActivity(), PinCourseDetailActivity3.class);
                        intent.putExtra("intent_object", form);
                        intent.putExtra("need_show_share", needShowShare);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 2:
                AgencyApi.getPinJoinDetail(courseId, getActivity(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOperate = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOperate = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                        Intent intent = new Intent(getActivity(), TeamDiscountDetailActivity.class);
                        intent.putExtra("intent_object", form);
                        intent.putExtra("need_show_share", needShowShare);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 3:
                AgencyApi.getBuyAndGiftDetail(courseId, getActivity(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOperate = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOperate = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                        Intent intent = new Intent(getActivity(), BuyGiftDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", form);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 4:
                AgencyApi.getCouponGrantDetail(courseId, getActivity(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOperate = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOperate = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        DiscountTicketForm form = JsonUtils.parseObject(result.result.toString(), DiscountTicketForm.class);
                        Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", form);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 5:
                AgencyApi.getIntroduceDetail(courseId, getActivity(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOperate = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOperate = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        IntroduceForm form = JsonUtils.parseObject(result.result.toString(), IntroduceForm.class);
                        Intent intent = new Intent(getActivity(), IntroduceDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", form);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 6:
                AgencyApi.getScholarshipDetail(courseId, getActivity(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOperate = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOperate = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        OneYuanHelpForm form = JsonUtils.parseObject(result.result.toString(), OneYuanHelpForm.class);
                        Intent intent = new Intent(getActivity(), OneYuanHelpDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", form);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
        }
    }

    /**
     * SOURCE retention means this annotation is only a compile-time grouping of int constants.
     * Statuses are plain ints compared against ActivityDto.getStatus(), and a status not listed
     * here matches no case in the bind switch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityStatus {
        int DRAFT = 0;
        int SHARING = 2;
        int IN_PROGRESS = 4;
        int CLOSED = 6;
        int DROPPED = 8;
    }

}
