/*
 * Shows a paged list of bill records of one of two types, received income or withdrawals, under a
 * single header row that shows the statistic's total income and total withdrawal. newInstance
 * stores the type and statistic as arguments, and onCreate reads them back. initView installs a
 * DelegateAdapter on the recycler view and creates the shared bills list, and onFirstVisible adds
 * the header adapter and then the record adapter. lazyLoad requests page number page of size
 * pageSize for the current type, and its callback clears bills on page 1 and appends on later
 * pages. The callback clears loadMoreEnabled while a request runs, so the listener set in
 * initListener starts no second request until onFinish sets it again.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.BillHeadBinding;
import cn.melvorio.agency.databinding.BillRecordItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.cashout.Bill;
import cn.melvorio.agency.model.cashout.BillStatistic;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.activity.BillDetailActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.b.t;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.e;

import java.util.ArrayList;
import java.util.List;

/**
 * 月收益详情和提现详情列表
 */

public class BillListFragment extends SmartRecyclerFragment {
    /**
     * Type values choose which timestamp and labels each row uses, and they are passed unchanged
     * to the server request and to the detail screen.
     */
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_WITHDRAW = 2;
    /**
     * Created in initView and filled in onFirstVisible; its adapters appear in the order they are
     * added, header first and records second.
     */
    private DelegateAdapter delegateAdapter;
    private BillStatistic statistic;
    /**
     * Created in onFirstVisible; lazyLoad's callback notifies it, so it must exist before any
     * response arrives.
     */
    private ListBindingAdapter<Bill> billAdapter;
    /**
     * Backing list shared by the record adapter and lazyLoad's callback, which clears and appends
     * to it in place; replacing the list object after the adapter is built would detach the
     * adapter from new data.
     */
    private List<Bill> bills;
    private int type;

    /**
     * The same keys are read back in onCreate, so the two must stay in step.
     */
    public static BillListFragment newInstance(BillStatistic statistic, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_string_one", type);
        bundle.putParcelable("intent_object", statistic);
        BillListFragment fragment = new BillListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, which matches neither type constant, and
        // every non-receive case falls to the withdrawal branches below.
        type = getArguments().getInt("intent_string_one");
        statistic = getArguments().getParcelable("intent_object");
    }

    @Override
    public void initView(ViewDataBinding rootBinding) {
        super.initView(rootBinding);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        listBinding.recyclerView.setLayoutManager(layoutManager);
        listBinding.recyclerView.setAdapter(delegateAdapter);
        // The list is only created once, so running initView again keeps the records already
        // loaded.
        if (bills == null) {
            bills = new ArrayList<>();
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
        // The header holds one item with an empty string as its data, because bindData reads only
        // the statistic field; with a null statistic the totals keep whatever the layout shows.
        SingleItemAdapter adapter = new SingleItemAdapter<String>("", new t(), R.layout.bill_head) {

            @Override
            public void bindData(ViewDataBinding binding, String item, int position) {
                BillHeadBinding headBinding = (BillHeadBinding) binding;
                if (statistic != null) {
                    headBinding.tvTotal.setText("¥" + StringUtils.formatTwoDecimals(statistic.getTotalIncome()));
                    headBinding.tvWithdraw.setText("¥" + StringUtils.formatTwoDecimals(statistic.getTotalWithdraw()));
                }
            }
        };

        billAdapter = new ListBindingAdapter<Bill>(bills, new k(), R.layout.bill_record_item) {
            @Override
            public void bindData(ViewDataBinding rootBinding, final Bill item, int position) {
                BillRecordItemBinding recordBinding = (BillRecordItemBinding) rootBinding;
                // A month label shows only on the first row of each month. Row 0 always shows it,
                // and later rows compare their year-month string with the previous row's; receive
                // times in March, March and April show the label on rows 0 and 2 only. Both
                // visibility states are set because row views are reused.
                if (position > 0) {
                    Bill prevBill = getItems().get(position - 1);
                    if (type == TYPE_RECEIVE) {
                        String curDate = DateUtils.formatTime(item.getReceiveTime(), "yyyy年MM月");
                        String prevDate = DateUtils.formatTime(prevBill.getReceiveTime(), "yyyy年MM月");
                        if (curDate.equalsIgnoreCase(prevDate)) {
                            recordBinding.tvMonth.setVisibility(View.GONE);
                        } else {
                            recordBinding.tvMonth.setVisibility(View.VISIBLE);
                            recordBinding.tvMonth.setText(curDate);
                        }
                    } else {
                        String curDate = DateUtils.formatTime(item.getWithdrawTime(), "yyyy年MM月");
                        String prevDate = DateUtils.formatTime(prevBill.getWithdrawTime(), "yyyy年MM月");
                        if (curDate.equalsIgnoreCase(prevDate)) {
                            recordBinding.tvMonth.setVisibility(View.GONE);
                        } else {
                            recordBinding.tvMonth.setVisibility(View.VISIBLE);
                            recordBinding.tvMonth.setText(curDate);
                        }
                    }

                } else {
                    recordBinding.tvMonth.setVisibility(View.VISIBLE);
                    if (type == TYPE_RECEIVE) {
                        recordBinding.tvMonth.setText(DateUtils.formatTime(item.getReceiveTime(), "yyyy年MM月"));
                    } else {
                        recordBinding.tvMonth.setText(DateUtils.formatTime(item.getWithdrawTime(), "yyyy年MM月"));
                    }
                }

                // The sign comes from the type, not from the amount's value: receive rows show the
                // bail name with a plus, while the other rows show a fixed title with a minus.
                if (type == TYPE_RECEIVE) {
                    recordBinding.tvTitle.setText(item.getBailName());
                    recordBinding.tvDate.setText(DateUtils.formatTime(item.getReceiveTime(), "yyyy/MM/dd HH:mm"));
                    recordBinding.tvMoney.setText("+" + StringUtils.formatTwoDecimals(item.getAmount()));
                } else {
                    recordBinding.tvTitle.setText("提现");
                    recordBinding.tvDate.setText(DateUtils.formatTime(item.getWithdrawTime(), "yyyy/MM/dd HH:mm"));
                    recordBinding.tvMoney.setText("-" + StringUtils.formatTwoDecimals(item.getAmount()));
                }

                // A new listener is set on every bind so that it captures this row's item; the
                // detail screen receives the type and the bill id.
                recordBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                        intent.putExtra("intent_string_one", type);
                        intent.putExtra("intent_string_two", item.getId());
                        startActivity(intent);
                    }
                });

            }
        };

        delegateAdapter.addAdapter(adapter);
        delegateAdapter.addAdapter(billAdapter);

        listBinding.refreshLayout.a(0, 150, 1.0F);
    }

    /**
     * Requests one page for the current type; page is read when the call is made, so the listener
     * must update it first.
     */
    private void lazyLoad() {
        AgencyApi.pageListBail(type, page, pageSize, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Cleared here and set again in onFinish, which blocks the listener callbacks for
                // the duration of the request.
                loadMoreEnabled = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the listener's page++ after a failure so the next attempt asks for the
                // same page; page 1 is left alone because a reset has nothing to undo.
                if (page > 1) {
                    page--;
                }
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
            public void onSuccessResult(JsonResult result) {
                PageModel<Bill> pageModel = JsonUtils.parseBillPage(result.result.toString());
                List<Bill> data = pageModel.getData();
                // Null data leaves bills unchanged, but the total check and empty-view check below
                // still run.
                if (data != null) {
                    // Page 1 replaces the list and later pages append. With pageSize 10 and a
                    // total of 25, pages 1 to 3 give sizes 10, 20 and 25, so refreshLayout.a gets
                    // true, true and then false.
                    if (page == 1) {
                        bills.clear();
                    }
                    bills.addAll(data);
                    billAdapter.notifyDataSetChanged();
                }
                if (bills.size() < pageModel.getTotal()) {
                    listBinding.refreshLayout.a(true);
                } else {
                    listBinding.refreshLayout.a(false);
                }
                // The empty view depends on the size of the whole list, not on the last page
                // received.
                if (bills.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
        });


    }
}
