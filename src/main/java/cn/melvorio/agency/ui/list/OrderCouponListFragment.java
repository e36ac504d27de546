/*
 * Shows a paged list of either order users or coupon users for one target id, chosen by the type
 * argument. newInstance stores the type, target id and coupon status as arguments, and initView
 * reads them and builds the list and adapter for that type alone. The listener set in initListener
 * changes page and calls lazyLoad, which sends the request for the current type. The single
 * requestCallback fills the matching list and toggles loadMoreEnabled around each request. Only
 * the list and adapter of the chosen type exist, so the callback's branch on type has to agree
 * with the one in initView.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.DetailPincourseItemBinding;
import cn.melvorio.agency.databinding.TicketDetailItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.order.OrderUserDetail;
import cn.melvorio.agency.model.ticket.StudentUserCouponDto;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.util.MenuHelper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资费预约和资费卡券列表
 */

public class OrderCouponListFragment extends SmartRecyclerFragment {
    /**
     * Type values choose the adapter built in initView, the request sent in lazyLoad and the
     * parser used in onSuccessResult.
     */
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_COUPON = 2;
    private int type;
    private String targetId;
    /**
     * Passed unchanged to the coupon request; the order request does not use it.
     */
    private String couponStatus;
    /**
     * Each list backs its adapter and is cleared or appended in place by requestCallback; only the
     * pair for the current type is ever created.
     */
    private List<OrderUserDetail> orders;
    private BaseRecyclerAdapter<OrderUserDetail> orderAdapter;
    private List<StudentUserCouponDto> coupons;
    private BaseRecyclerAdapter<StudentUserCouponDto> couponAdapter;

    /**
     * initView reads back the same keys written here.
     */
    public static OrderCouponListFragment newInstance(int type, String targetId, String couponStatus) {
        OrderCouponListFragment fragment = new OrderCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_string_one", type);
        bundle.putString("intent_string_two", targetId);
        bundle.putString("intent_string_three", couponStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(ViewDataBinding rootBinding) {
        super.initView(rootBinding);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Arguments are read here rather than in onCreate, so type is set before the adapter
        // choice below. A missing type reads as 0, matches neither branch, and leaves the recycler
        // view with no adapter.
        type = getArguments().getInt("intent_string_one");
        targetId = getArguments().getString("intent_string_two");
        couponStatus = getArguments().getString("intent_string_three");
        if (type == TYPE_COUPON) {
            // The list is only created once, so coupons already loaded survive a second initView.
            if (coupons == null) {
                coupons = new ArrayList<>();
            }
            couponAdapter = new BaseRecyclerAdapter<StudentUserCouponDto>(coupons, R.layout.ticket_detail_item) {
                @Override
                public void bindData(final ViewDataBinding rootBinding, final StudentUserCouponDto item, int position) {
                    TicketDetailItemBinding ticketBinding = (TicketDetailItemBinding) rootBinding;
                    // Each row is forced to full width and content height on every bind.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ticketBinding.getRoot().setLayoutParams(layoutParams);
                    ticketBinding.getRoot().setLayoutParams(layoutParams);
                    ImageLoader2.displayAvatar(getActivity(), item.getAvatar(), ticketBinding.ivHead);
                    // Used coupons show the status icon, the use time and an alternate background.
                    // Unused ones hide the icon with INVISIBLE, which keeps its space, and show
                    // the receive time on white. Both branches set every field because row views
                    // are reused.
                    if (item.isUsed()) {
                        ticketBinding.ivStatus.setVisibility(View.VISIBLE);
                        ticketBinding.tvTime.setText(DateUtils.formatTime(item.getUseTime(), "yyyy/MM/dd HH:mm"));
                        ticketBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.resum_bg_origin));
                    } else {
                        ticketBinding.ivStatus.setVisibility(View.INVISIBLE);
                        ticketBinding.tvTime.setText(DateUtils.formatTime(item.getReceiveTime(), "yyyy/MM/dd HH:mm"));
                        ticketBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    }
                    ticketBinding.tvName.setText(item.getNickName());
                    // Opens chat with the coupon item's id; the cast requires the host activity to
                    // be a BaseActivity, otherwise it throws ClassCastException.
                    ticketBinding.tvChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) getActivity()).startChatActivity(item.getId());
                        }
                    });
                }
            };
            listBinding.recyclerView.setAdapter(couponAdapter);
        } else if (type == TYPE_ORDER) {
            if (orders == null) {
                orders = new ArrayList<>();
            }
            orderAdapter = new BaseRecyclerAdapter<OrderUserDetail>(orders, R.layout.detail_pincourse_item) {
                @Override
                public void bindData(ViewDataBinding rootBinding, final OrderUserDetail item, int position) {
                    DetailPincourseItemBinding orderBinding = (DetailPincourseItemBinding) rootBinding;

                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    orderBinding.getRoot().setLayoutParams(layoutParams);
                    ImageLoader2.displayAvatar(getActivity(), item.getAvatar(), orderBinding.ivImage);
                    // Info, time and remark are filled only when extend info exists, and cleared otherwise.
                    if (item.getExtendInfo() != null) {
                        // When grade or school is empty, the two are joined with no separator
                        // after each passes through StringUtils.emptyIfNull; when both are
                        // present, grade A and school B show as A|B.
                        if (TextUtils.isEmpty(item.getExtendInfo().getGrade()) || TextUtils.isEmpty(item.getExtendInfo().getSchool())) {
                            orderBinding.tvInfo.setText(StringUtils.emptyIfNull(item.getExtendInfo().getGrade()) + StringUtils.emptyIfNull(item.getExtendInfo().getSchool()));
                        } else {
                            orderBinding.tvInfo.setText(item.getExtendInfo().getGrade() + "|" + item.getExtendInfo().getSchool());
                        }
                        orderBinding.tvTime.setText("预定时间:" + DateUtils.formatTime(item.getPayTime(), "yyyy/MM/dd HH:mm"));
                        // An empty remark hides its row with GONE so it takes no space.
                        if (!TextUtils.isEmpty(item.getExtendInfo().getRemark())) {
                            orderBinding.tvRecord.setText(item.getExtendInfo().getRemark());
                            orderBinding.tvRecord.setVisibility(View.VISIBLE);
                        } else {
                            orderBinding.tvRecord.setVisibility(View.GONE);
                        }
                    } else {
                        orderBinding.tvInfo.setText("");
                        orderBinding.tvTime.setText("");
                        orderBinding.tvRecord.setVisibility(View.GONE);
                    }

                    // Status color and text are both looked up in MenuHelper by the item's status.
                    orderBinding.tvStatus.setTextColor(ContextCompat.getColor(getActivity(), MenuHelper.statusTextColors.get(item.getStatus())));
                    orderBinding.tvStatus.setText(MenuHelper.statusTexts.get(item.getStatus()));
                    orderBinding.tvName.setText(item.getNickName());
                    // Tries the extend-info phone first, then the item's own phone, and otherwise
                    // shows a toast. ACTION_DIAL opens the dialer with the number filled in,
                    // without placing the call.
                    orderBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getExtendInfo() != null && !TextUtils.isEmpty(item.getExtendInfo().getPhone())) {
                                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getExtendInfo().getPhone()));
                                phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(phone);
                            } else if (!TextUtils.isEmpty(item.getPhone())) {
                                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()));
                                phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(phone);
                            } else {
                                ((BaseActivity) getActivity()).showToast("未填写相关联系电话");
                            }

                        }
                    });
                    orderBinding.tvChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) getActivity()).startChatActivity(item.getId());
                        }
                    });
                }
            };
            listBinding.recyclerView.setAdapter(orderAdapter);
        }


    }

    @Override
    public void initListener() {
        // Both callbacks act only while loadMoreEnabled is set: the first advances page by one and
        // loads, the second resets page to 1 and loads.
        listBinding.refreshLayout.a(new e() {
            @Override
            public void a(h refreshlayout) {
                if (loadMoreEnabled) {
                    page++;
                    lazyLoad();
                }
            }

            @Override
            public void b(h refreshlayout) {
                if (loadMoreEnabled) {
                    page = 1;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        listBinding.refreshLayout.a(0, 150, 1.0F);
    }

    /**
     * Any type other than TYPE_ORDER requests coupons. The order request sends a fixed list of
     * status codes as its filter, and the coupon request sends couponStatus and false; both pass
     * this fragment and the shared requestCallback.
     */
    private void lazyLoad() {
        if (type == TYPE_ORDER) {
            AgencyApi.listOrderUsers(targetId, Arrays.asList("6", "9", "10", "12", "13", "15", "16", "17"), page, pageSize, this, requestCallback);
        } else {
            AgencyApi.listActivityCouponUsers(targetId, couponStatus, page, pageSize, false, this, requestCallback);
        }

    }

    /**
     * One callback serves both types and branches on type in onSuccessResult. It reads page and
     * listBinding when the response arrives, not when the request is made.
     */
    private ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            // Cleared here and restored in onFinish, so the listener callbacks do nothing while a
            // request is running.
            loadMoreEnabled = false;
        }

        @Override
        public void onFinish() {
            super.onFinish();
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
            // Steps page back after a failure so the next attempt requests the same page; page 1
            // is kept as it is.
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onSuccessResult(JsonResult result) {
            if (type == TYPE_ORDER) {
                PageModel<OrderUserDetail> pageModel = JsonUtils.parseOrderUserDetailPage(result.result.toString());
                List<OrderUserDetail> data = pageModel.getData();
                // Null data leaves orders unchanged, yet the checks below still run. Page 1
                // replaces the list and later pages append. With pageSize 20 and a total of 45,
                // sizes go 20, 40 and 45, and refreshLayout.a gets true, true and then false.
                if (data != null) {
                    if (page == 1) {
                        orders.clear();
                    }
                    orders.addAll(data);
                    orderAdapter.notifyDataSetChanged();
                }
                if (orders.size() < pageModel.getTotal()) {
                    listBinding.refreshLayout.a(true);
                } else {
                    listBinding.refreshLayout.a(false);
                }
                if (orders.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            } else {
                // The coupon branch mirrors the order branch, using its own parser, list and
                // adapter.
                PageModel<StudentUserCouponDto> pageModel = JsonUtils.parseStudentCouponPage(result.result.toString());
                List<StudentUserCouponDto> data = pageModel.getData();
                if (data != null) {
                    if (page == 1) {
                        coupons.clear();
                    }
                    coupons.addAll(data);
                    couponAdapter.notifyDataSetChanged();
                }
                if (coupons.size() < pageModel.getTotal()) {
                    listBinding.refreshLayout.a(true);
                } else {
                    listBinding.refreshLayout.a(false);
                }
                // The empty view depends on the size of the whole list, not on the last page
                // received.
                if (coupons.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
        }
    };
}
