/*
 * Shows a paged list of orders filtered by a status string and a user id. newInstance stores both
 * values in the arguments, and onCreate reads them back. initView builds the adapter over the
 * orders list, and initListener registers two refresh-layout callbacks that set page and call
 * lazyLoad. lazyLoad fetches one page through AgencyApi.listOrders and merges it into orders. The
 * page, pageSize and loadMoreEnabled fields, inherited from SmartRecyclerFragment, are shared by
 * these steps: loadMoreEnabled is cleared when a request starts and set again when it finishes, so
 * a callback fired in between does nothing. The status filter is re-read from the parent
 * OrderFragment whenever the fragment becomes visible.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.OrderListItemV3Binding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.order.AgencyOrderListDto;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.fragment2.OrderFragment;
import cn.melvorio.agency.ui.v2.OrderDetailActivityV3;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.MenuHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构订单
 */

public class AgencyOrderFragment extends SmartRecyclerFragment {

    /**
     * Values for statusFilter passed to newInstance and sent with each request; STATUS_ALL equals
     * the default that onCreate uses when no filter argument exists.
     */
    public static final String STATUS_ALL = "";
    public static final String STATUS_WAITING_PAY = "waitingPay";
    public static final String STATUS_ORDER_OK = "orderOk";
    public static final String STATUS_ORDER_OVER = "orderOver";
    public static final String STATUS_ORDER_ERROR = "orderError";

    private BaseRecyclerAdapter<AgencyOrderListDto> adapter;
    /**
     * Created once in initView and kept if initView runs again; the page callback clears and
     * appends to it in place before notifying the adapter.
     */
    private List<AgencyOrderListDto> orders;
    // 活动类型名称，按类型下标取值
    private String[] activeTypes;
    /**
     * Sent as the status of every request; it starts from the argument but is overwritten from the
     * parent OrderFragment's selected type in onFirstVisible and onVisible.
     */
    private String statusFilter = "";
    private String userId = "";

    /**
     * Both values travel under the keys intent_string_one and intent_string_two, and onCreate's
     * getString defaults turn a missing or null value into an empty string.
     */
    public static AgencyOrderFragment newInstance(String statusFilter, String userId) {
        AgencyOrderFragment fragment = new AgencyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_string_one", statusFilter);
        bundle.putString("intent_string_two", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        statusFilter = getArguments().getString("intent_string_one", "");
        userId = getArguments().getString("intent_string_two", "");
    }

    @Override
    public void initView(ViewDataBinding binding) {
        super.initView(binding);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loaded here so bindData can look up a name by target type, which must therefore be a
        // valid index into this array.
        activeTypes = getResources().getStringArray(R.array.active_types);
        if (orders == null) {
            orders = new ArrayList<>();
        }
        adapter = new BaseRecyclerAdapter<AgencyOrderListDto>(orders, R.layout.order_list_item_v3) {
            @Override
            public void bindData(ViewDataBinding binding, final AgencyOrderListDto order, int position) {
                OrderListItemV3Binding itemBinding = (OrderListItemV3Binding) binding;
                // Set per row so each item fills the list width and wraps its height.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader2.displayAvatar(getActivity(), order.getUser().getAvatar(), itemBinding.headImage);
                itemBinding.nameText.setText(order.getUser().getNickName());
                // Both color and label are looked up by the order's numeric status in MenuHelper
                // maps, and the color result is passed straight to ContextCompat.getColor, so each
                // status the server returns needs an entry in both.
                itemBinding.statusText.setTextColor(ContextCompat.getColor(getActivity(), MenuHelper.statusTextColors.get(order.getStatus())));
                itemBinding.statusText.setText(MenuHelper.statusTexts.get(order.getStatus()));
                // The tag shows only for a pin leader whose target type is 1 (拼主) or 2 (团长); every
                // other case uses INVISIBLE, which keeps the tag's space in the row.
                if (order.isPinLeader()) {
                    if (order.getTarget().getType() == 1) {
                        itemBinding.tagText.setVisibility(View.VISIBLE);
                        itemBinding.tagText.setText("拼主");
                    } else if (order.getTarget().getType() == 2) {
                        itemBinding.tagText.setVisibility(View.VISIBLE);
                        itemBinding.tagText.setText("团长");
                    } else {
                        itemBinding.tagText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    itemBinding.tagText.setVisibility(View.INVISIBLE);
                }
                itemBinding.typeText.setText(activeTypes[order.getTarget().getType()]);
                ImageLoader2.displayImageSimple(getActivity(), order.getTarget().getCoverImage(), itemBinding.bgImage);
                itemBinding.activeNameText.setText(order.getTarget().getTitle());
                // Type 2 removes the sign-up block with GONE, and type 3 alone swaps the deposit
                // label to 订金.
                if (order.getTarget().getType() == 2) {
                    itemBinding.signUpLayout.setVisibility(View.GONE);
                } else {
                    itemBinding.signUpLayout.setVisibility(View.VISIBLE);
                }
                if (order.getTarget().getType() == 3) {
                    itemBinding.dingLabel.setText("订金");
                } else {
                    itemBinding.dingLabel.setText("定金");
                }
                // Status 0 gets the 应付款 label, and any other status gets 实付款.
                if (order.getStatus() == 0) {
                    itemBinding.payLabelText.setText("应付款:");
                } else {
                    itemBinding.payLabelText.setText("实付款:");
                }
                itemBinding.moneyText.setText("¥" + order.getTotalMoney());
                itemBinding.dingMoney.setText("¥" + order.getTarget().getPrice());
                // Sign-up price: single orders show the offline price; otherwise pin leaders see
                // the leader price and other members see the plain pin price.
                if (order.isSingle()) {
                    itemBinding.signUpMoney.setText("¥" + order.getTarget().getOfflinePrice());
                } else {
                    if (order.isPinLeader()) {
                        itemBinding.signUpMoney.setText("¥" + order.getTarget().getPinLeaderPrice());
                    } else {
                        itemBinding.signUpMoney.setText("¥" + order.getTarget().getPinPrice());
                    }
                }

                itemBinding.timeText.setText(DateUtils.formatTime(order.getTarget().getStartDate()
                        , "yyyy/MM/dd HH:mm") + "-" + DateUtils.formatTime(order.getTarget().getEndDate(), "yyyy/MM/dd HH:mm"));
                // The listener captures the final order parameter, so each rebind attaches the
                // current row's order, and the detail screen gets its id under intent_string_one.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivityV3.class);
                        intent.putExtra("intent_string_one", order.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Callback a advances page and b resets it to 1; each starts a request only while
        // loadMoreEnabled is true, so page is left unchanged when a request is already running.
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
        // Picks up the parent's current selection before the first load; the parent must be a
        // non-null OrderFragment for the cast and call to succeed.
        if (!((OrderFragment) getParentFragment()).getSelectedType().equalsIgnoreCase(statusFilter)) {
            statusFilter = ((OrderFragment) getParentFragment()).getSelectedType();
        }
        // Uses the same arguments as onVisible; lazyLoad is not called directly here.
        listBinding.refreshLayout.a(0, 150, 1.0f);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        final OrderFragment orderFragment = (OrderFragment) getParentFragment();
        // 状态发生修改，重新设置
        if (null != orderFragment && !orderFragment.getSelectedType().equalsIgnoreCase(statusFilter)) {
            statusFilter = ((OrderFragment) getParentFragment()).getSelectedType();
            listBinding.refreshLayout.a(0, 150, 1.0f);
        }
    }

    private void lazyLoad() {
        // Each request carries the current statusFilter, userId, page and pageSize, and the
        // callback below makes all later state changes.
        AgencyApi.listOrders(statusFilter, userId, page, pageSize, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Blocks both refresh-layout callbacks until onFinish runs.
                loadMoreEnabled = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment made before a failed next-page request so a retry asks for
                // the same page, e.g. a failure on page 3 leaves page at 2; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (listBinding.refreshLayout.q()) {
                    listBinding.refreshLayout.g(0);
                }
                if (listBinding.refreshLayout.r()) {
                    listBinding.refreshLayout.h(0);
                }
                // Runs after both success and error, re-enabling the refresh-layout callbacks.
                loadMoreEnabled = true;
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // Page 1 replaces the list and later pages append; a null data field leaves the
                // list unchanged, but the total check and empty state still run.
                PageModel<AgencyOrderListDto> model = JsonUtils.parseAgencyOrderPage(result.result.toString());
                List<AgencyOrderListDto> data = model.getData();
                if (data != null) {
                    if (page == 1) {
                        orders.clear();
                    }
                    orders.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // Passes true while fewer rows are held than the server total, e.g. 20 of 45 gives
                // true and 45 of 45 gives false.
                if (orders.size() < model.getTotal()) {
                    listBinding.refreshLayout.a(true);
                } else {
                    listBinding.refreshLayout.a(false);
                }
                // The empty state follows the accumulated list, not only this page.
                if (orders.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
        });
    }
}
