/*
 * Shows a paged list of mixed items for one user and chooses the request and parser by a type
 * passed to newInstance. The adapter holds plain Objects and binds each row by its runtime class,
 * ShareInfo or OneYuanHelpOrder, so one layout serves both kinds. The refresh-layout listener sets
 * page and calls lazyLoad, which sends TYPE_SHARE to listScholarshipOrders and TYPE_HELP_ORDER to
 * getShareRecords, both with the shared loadCallback. On success the same type picks the parser:
 * parseOneYuanHelpOrderPage for TYPE_SHARE and parseSharePage for TYPE_HELP_ORDER. Request and
 * parser must stay paired when either is changed.
 */
package cn.melvorio.agency.ui.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.OneYuanHelpStatusListItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.ShareInfo;
import cn.melvorio.agency.model.order.OneYuanHelpOrder;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 1元助学
 */

public class OneYuanHelpFragment extends SmartRecyclerFragment {
    /**
     * Only these two values pick a request in lazyLoad and a parser in onSuccessResult.
     */
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_HELP_ORDER = 2;

    /**
     * Untyped so both item kinds can share one list; loadCallback clears and appends to it in
     * place.
     */
    private List<Object> items;
    private int type;
    private String userId;
    private BaseRecyclerAdapter<Object> adapter;
    private AlertDialog contactDialog;

    public static OneYuanHelpFragment newInstance(int type, String userId) {
        OneYuanHelpFragment fragment = new OneYuanHelpFragment();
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
        // Read with getInt, so a missing argument gives 0, which matches neither type and makes
        // lazyLoad send no request.
        type = getArguments().getInt("intent_string_one");
        userId = getArguments().getString("intent_string_two");
        if (items == null) {
            items = new ArrayList<>();
        }

        adapter = new BaseRecyclerAdapter<Object>(items, R.layout.one_yuan_help_status_list_item) {
            @Override
            public void bindData(ViewDataBinding binding, Object item, int position) {
                OneYuanHelpStatusListItemBinding itemBinding = (OneYuanHelpStatusListItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));

                // Rows are bound by instanceof. ShareInfo rows show the fixed text 已转发 in the
                // introducePhone view and a date without a time.
                if (item instanceof ShareInfo) {
                    ShareInfo info = (ShareInfo) item;
                    ImageLoader2.displayAvatar(getActivity(), info.getAvatar(), itemBinding.introduceHead);
                    itemBinding.introducePhone.setText("已转发");
                    itemBinding.time.setText(DateUtils.formatTime(info.getShareTime(), "yyyy/MM/dd"));
                    itemBinding.name.setText(info.getNickName());
                } else if (item instanceof OneYuanHelpOrder) {
                    OneYuanHelpOrder order = (OneYuanHelpOrder) item;
                    // Order rows read user, extendInfo and payTime, so these must be present. The
                    // money text is 助学, then the total in colorPrimary, then 元; e.g. a total of 1
                    // gives 助学1元.
                    ImageLoader2.displayAvatar(getActivity(), order.getUser().getAvatar(), itemBinding.introduceHead);
                    itemBinding.name.setText(order.getUser().getNickName());
                    itemBinding.time.setText(DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm"));
                    itemBinding.introducePhone.setText(order.getExtendInfo().getRemark());
                    itemBinding.money.setText(new com.binaryfork.spanny.Spanny("助学")
                            .append(String.valueOf(order.getTotalMoney()), new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)))
                            .append("元"));
                }
            }
        };
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Callback a increments page and b resets it to 1; each starts a request only while
        // loadMoreEnabled is true.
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
        // The type is fixed by the arguments, so there is no filter to resync before this call.
        listBinding.refreshLayout.a(0, 150, 1.0f);
    }

    private void lazyLoad() {
        // An unknown type sends nothing, so the callbacks below never run for it.
        if (type == TYPE_SHARE) {
            AgencyApi.listScholarshipOrders(userId, page, pageSize, getActivity(), loadCallback);
        } else if (type == TYPE_HELP_ORDER) {
            AgencyApi.getShareRecords(userId, page, pageSize, getActivity(), loadCallback);
        }
    }

    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            // Blocks both refresh-layout callbacks until onFinish runs.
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
            // Rolls back a failed next page, e.g. page 2 fails and page returns to 1.
            if (page > 1) {
                page--;
            }
        }

        @Override
        public void onSuccessResult(JsonResult result) {
            // The parser must match the request lazyLoad chose for the same type, since both
            // switch on the same field.
            PageModel model = null;
            if (type == TYPE_SHARE) {
                model = JsonUtils.parseOneYuanHelpOrderPage(result.result.toString());
            } else if (type == TYPE_HELP_ORDER) {
                model = JsonUtils.parseSharePage(result.result.toString());
            }
            // The raw List lets either parser's page feed the Object list without casts.
            List data = model.getData();
            if (data != null) {
                if (page == 1) {
                    items.clear();
                }
                items.addAll(data);
                adapter.notifyDataSetChanged();
            }
            // True while fewer items are held than the total, e.g. 15 of 30; false once all are
            // loaded.
            if (items.size() < model.getTotal()) {
                listBinding.refreshLayout.a(true);
            } else {
                listBinding.refreshLayout.a(false);
            }
            if (items.size() == 0) {
                showEmpty();
            } else {
                hideEmpty();
            }
        }
    };
}
