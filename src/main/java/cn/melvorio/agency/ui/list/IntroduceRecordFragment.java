/*
 * Shows a paged list of introduction records for one user, filtered by a record type passed to
 * newInstance. initView reads the type and user id from the arguments. Each row shows the record's
 * introducer, ordering user and times, and clicking a row opens a three-button contact dialog. The
 * refresh-layout listener sets page and calls lazyLoad, which maps the record type to a status
 * string and sends it through AgencyApi.listIntroduceOrders with the shared loadCallback. That
 * callback toggles loadMoreEnabled around each request, rolls page back on error and replaces or
 * appends records on success.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.IntroduceStatusListItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.SimpleUser;
import cn.melvorio.agency.model.activity.IntroduceRecordDto;
import cn.melvorio.agency.model.order.StudentOrderExtendInfo;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录状态
 */

public class IntroduceRecordFragment extends SmartRecyclerFragment {

    /**
     * Stored in the arguments; lazyLoad maps 1 to an empty status, 2 to ordered and 3 to scaned,
     * and any other value leaves statusFilter as it was.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ORDERED = 2;
    public static final int TYPE_SCANED = 3;

    /**
     * Created once in initView and kept if initView runs again; loadCallback clears and appends to
     * it in place.
     */
    private List<IntroduceRecordDto> records;
    private BaseRecyclerAdapter<IntroduceRecordDto> adapter;
    private int recordType;//1全部 2已下单 3已验证
    /**
     * Holds the most recently shown contact dialog so that the dialog's button callbacks can
     * dismiss it.
     */
    private AlertDialog contactDialog;
    /**
     * Recomputed from recordType at the start of every lazyLoad, so its starting value matters
     * only for an unknown type.
     */
    private String statusFilter = "";
    private String userId = "";

    /**
     * The type is stored with putInt, and initView reads it with getInt, which gives 0 when the
     * key is absent.
     */
    public static IntroduceRecordFragment newInstance(int type, String userId) {
        IntroduceRecordFragment fragment = new IntroduceRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_string_one", type);
        bundle.putString("intent_string_two", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        super.initView(binding);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordType = getArguments().getInt("intent_string_one");
        // Read without a default, so a missing argument leaves userId null, and that null goes
        // into the request.
        userId = getArguments().getString("intent_string_two");
        if (records == null) {
            records = new ArrayList<>();
        }

        adapter = new BaseRecyclerAdapter<IntroduceRecordDto>(records, R.layout.introduce_status_list_item) {
            @Override
            public void bindData(ViewDataBinding binding, final IntroduceRecordDto record, int position) {
                IntroduceStatusListItemBinding itemBinding = (IntroduceStatusListItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));
                // With no introducer, the row shows the agency's own name, phone and logo from
                // Constant.baseAgencyInfo and hides the introduction time, so that shared object
                // must be filled before rows bind.
                SimpleUser introducerInfo = record.getIntroducerInfo();
                if (introducerInfo != null) {
                    itemBinding.tvCreateTime.setVisibility(View.VISIBLE);
                    itemBinding.tvCreateTime.setText("发起介绍时间:" + DateUtils.formatTime(record.getIntroducerDate(), "yyyy/MM/dd HH:mm"));
                    itemBinding.tvInroduceName.setText(introducerInfo.getName());
                    itemBinding.tvInroducePhone.setText(introducerInfo.getPhone());
                    ImageLoader2.displayAvatar(getActivity(), introducerInfo.getAvatar()
                            , itemBinding.ivIntroduceHead);
                } else {
                    itemBinding.tvCreateTime.setVisibility(View.GONE);
                    itemBinding.tvInroduceName.setText(Constant.baseAgencyInfo.nickName);
                    itemBinding.tvInroducePhone.setText(Constant.baseAgencyInfo.telephone);
                    ImageLoader2.displayAvatar(getActivity(), Constant.baseAgencyInfo.logo
                            , itemBinding.ivIntroduceHead);
                }
                // Final so the click and dialog callbacks can use it; when it is null, every view
                // it fills is cleared, because reused rows would otherwise keep the previous
                // record's data.
                final StudentOrderExtendInfo orderUser = record.getOrderUserInfo();
                if (orderUser != null) {
                    ImageLoader2.displayAvatar(getActivity(), orderUser.getAvatar()
                            , itemBinding.ivBeiHead);
                    itemBinding.tvBeiName.setText(orderUser.getName());
                    // A missing grade or school becomes an empty string, so the separator always
                    // shows, e.g. a school with no grade gives |School.
                    itemBinding.tvBeiInfo.setText(StringUtils.emptyIfNull(orderUser.getGrade()) + "|" + StringUtils.emptyIfNull(orderUser.getSchool()));
                } else {
                    itemBinding.ivBeiHead.setImageDrawable(null);
                    itemBinding.tvBeiName.setText("");
                    itemBinding.tvBeiInfo.setText("");
                }
                // The booking time always shows; a scanned record adds the verification time on a
                // new line, colored with introduce_bg.
                com.binaryfork.spanny.Spanny timeSpan = new com.binaryfork.spanny.Spanny("预定时间:" + DateUtils.formatTime(record.getCreateTime(), "yyyy/MM/dd HH:mm"));
                if (record.isScaned()) {
                    timeSpan.append("\n验证时间:"
                            + DateUtils.formatTime(record.getScanDate(), "yyyy/MM/dd HH:mm"), new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.introduce_bg)));
                }
                itemBinding.tvTimeInfo.setText(timeSpan);

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != contactDialog) {
                            contactDialog = null;
                        }
                        // Each click overwrites the stored reference with the new dialog, so the
                        // button callbacks below dismiss the dialog that was just shown.
                        contactDialog = DialogHelper.showIntroduceDialog(getActivity(), record, new DialogHelper.ThreeButtonListener() {
                            @Override
                            public void onFirstClick() {
                                if (null != contactDialog) {
                                    contactDialog.dismiss();
                                }
                                // Dialing needs both an order user and a non-empty phone;
                                // otherwise a toast goes through the host activity, which must be
                                // a BaseActivity for the cast.
                                if (orderUser != null && !TextUtils.isEmpty(orderUser.getPhone())) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderUser.getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    ((BaseActivity) getActivity()).showToast("未填写相关联系电话");
                                }
                            }

                            @Override
                            public void onSecondClick() {
                                if (null != contactDialog) {
                                    contactDialog.dismiss();
                                }
                                // Chat opens only when an order user exists; the dialog is
                                // dismissed either way.
                                if (orderUser != null) {
                                    ((BaseActivity) getActivity()).startChatActivity(orderUser.getId());
                                }
                            }

                            @Override
                            public void onThirdClick() {
                                // The third button only dismisses the dialog.
                                if (null != contactDialog) {
                                    contactDialog.dismiss();
                                }
                            }
                        });
                    }
                });
            }
        };
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // As in the order list, callback a increments page and b resets it to 1, each starting a
        // request only while loadMoreEnabled is true.
        listBinding.refreshLayout.a(new com.scwang.smartrefresh.layout.d.e() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                if (loadMoreEnabled) {
                    page++;
                    lazyLoad();
                }
            }

            @Override
            public void b(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                if (loadMoreEnabled) {
                    page = 1;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        // No filter resync happens here because the record type is fixed by the arguments.
        listBinding.refreshLayout.a(0, 150, 1.0f);
    }

    private void lazyLoad() {
        // Runs before every request so the status string always matches recordType.
        if(recordType == TYPE_ALL){
            statusFilter = "";
        }else if(recordType == TYPE_ORDERED){
            statusFilter = "ordered";
        }else if(recordType == TYPE_SCANED){
            statusFilter = "scaned";
        }
        AgencyApi.listIntroduceOrders(userId, statusFilter, page, pageSize, getActivity(), loadCallback);
    }

    /**
     * One callback instance serves every request; it reads page and records when the response
     * arrives, so it applies to whatever page value is current then.
     */
    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            loadMoreEnabled = false;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and error, re-enabling the refresh-layout callbacks.
            loadMoreEnabled = true;
            if (listBinding.refreshLayout.r()) {
                listBinding.refreshLayout.h(0);
            }
            if (listBinding.refreshLayout.q()) {
                listBinding.refreshLayout.g(0);
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Rolls back a failed next page, e.g. a failure on page 4 leaves page at 3; a failed
            // page 1 stays at 1.
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onSuccessResult(JsonResult result) {
            // Page 1 replaces the records and later pages append; a null data field keeps the
            // current rows.
            PageModel<IntroduceRecordDto> model = JsonUtils.parseIntroduceRecordPage(result.result.toString());
            List<IntroduceRecordDto> data = model.getData();
            if (data != null) {
                if (page == 1) {
                    records.clear();
                }
                records.addAll(data);
                adapter.notifyDataSetChanged();
            }
            // True while fewer rows are held than the reported total, e.g. 10 of 25; false once
            // they match or exceed it.
            if (records.size() < model.getTotal()) {
                listBinding.refreshLayout.a(true);
            } else {
                listBinding.refreshLayout.a(false);
            }
            // The empty view depends on the whole accumulated list, not just the last page.
            if (records.size() == 0) {
                showEmpty();
            } else {
                hideEmpty();
            }
        }
    };
}
