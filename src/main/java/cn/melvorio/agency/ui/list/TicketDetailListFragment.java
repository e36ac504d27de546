/*
 * Shows a paged list of the users holding one kind of coupon, fetched by
 * AgencyApi.listActivityCouponUsers for ticketType, ticketStatus and includeUsed. onRefresh resets
 * page to 1 and onLoadMore advances it, and both then call lazyLoad. A response for page 1
 * replaces ticketList and later pages append to it, while loading more stays on as long as fewer
 * rows are held than the reported total. onError steps page back so a failed page is asked for
 * again. Each row shows the holder's avatar, name, and use or receive time, plus a chat button
 * that hands the coupon row's id to the host activity.
 */
package cn.melvorio.agency.ui.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.TicketDetailItemBinding;
import cn.melvorio.agency.databinding.TicketDetailListBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.ticket.StudentUserCouponDto;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.fragment.ScrollableFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailListFragment extends ScrollableFragment {
    /**
     * Null until initView runs; setContentHeight and canScrollVertically check for that, since
     * they may be called first.
     */
    private TicketDetailListBinding listBinding;
    private BaseRecyclerAdapter<StudentUserCouponDto> adapter;
    private List<StudentUserCouponDto> ticketList;
    private String ticketType;
    private String ticketStatus;
    /**
     * Stored with putBoolean under a key named like the string keys. A missing key reads back as
     * false.
     */
    private boolean includeUsed;

    /**
     * 创建实例
     */
    public static TicketDetailListFragment newInstance(String ticketType, String ticketStatus, boolean includeUsed) {
        Bundle args = new Bundle();
        args.putString("intent_string_one", ticketType);
        args.putString("intent_string_two", ticketStatus);
        args.putBoolean("intent_string_three", includeUsed);
        TicketDetailListFragment fragment = new TicketDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticketType = getArguments().getString("intent_string_one");
        ticketStatus = getArguments().getString("intent_string_two");
        includeUsed = getArguments().getBoolean("intent_string_three");
    }

    @Override
    public void setContentHeight(int height) {
        // This may run before initView has set listBinding, so it does nothing until the binding
        // exists.
        if (listBinding != null && listBinding.space != null) {
            // The space view becomes exactly the given height at full width.
            listBinding.space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_detail_list;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        listBinding = (TicketDetailListBinding) binding;
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.head_drawable));
        listBinding.recyclerView.setArrowImageView(R.drawable.head_drawable);
        listBinding.recyclerView.addItemDecoration(decoration);
        if (ticketList == null) {
            ticketList = new ArrayList<>();
        }
        adapter = new BaseRecyclerAdapter<StudentUserCouponDto>(ticketList, R.layout.ticket_detail_item) {
            @Override
            public void bindData(ViewDataBinding binding, StudentUserCouponDto item, int position) {
                TicketDetailItemBinding itemBinding = (TicketDetailItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader2.displayAvatar(getActivity(), item.getAvatar(), itemBinding.ivHead);
                // Both branches set the icon, the time and the background, because a recycled row
                // would otherwise keep the previous coupon's state. Used rows show useTime and
                // unused rows show receiveTime.
                if (item.isUsed()) {
                    itemBinding.ivStatus.setVisibility(View.VISIBLE);
                    itemBinding.tvTime.setText(DateUtils.formatTime(item.getUseTime(),"yyyy/MM/dd HH:mm"));
                    itemBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.resum_bg_origin));
                } else {
                    // INVISIBLE keeps the icon's space, so unused rows line up with used ones.
                    itemBinding.ivStatus.setVisibility(View.INVISIBLE);
                    itemBinding.tvTime.setText(DateUtils.formatTime(item.getReceiveTime(),"yyyy/MM/dd HH:mm"));
                    itemBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                }
                itemBinding.tvName.setText(item.getNickName());
                // The cast requires the host activity to be a BaseActivity; under any other host a
                // click throws ClassCastException.
                itemBinding.tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) getActivity()).startChatActivity(item.getId());
                    }
                });
            }
        };
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listBinding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loadMoreEnabled) {
                    // Starting again at page 1 makes onSuccessResult clear the list before adding
                    // the response's rows.
                    page = 1;
                    lazyLoad();
                }
            }

            @Override
            public void onLoadMore() {
                if (loadMoreEnabled) {
                    // page moves forward before the request. onError moves it back, so a failed
                    // page is retried: page 3 failing leaves page at 2, and the next load-more
                    // asks for 3 again.
                    page++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        listBinding.recyclerView.b();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports false until the binding and its list exist.
        return listBinding != null && listBinding.recyclerView != null && listBinding.recyclerView.canScrollVertically(direction);
    }

    private void lazyLoad() {
        AgencyApi.listActivityCouponUsers(ticketType, ticketStatus, page, pageSize, includeUsed, getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // Together with the reset in onFinish, this makes onRefresh and onLoadMore ignore
                // calls while a request is running, and then neither touches page.
                loadMoreEnabled = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadMoreEnabled = true;
                listBinding.recyclerView.a();
                listBinding.recyclerView.d();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Page 1 is never lowered, so page stays at least 1 after a failed refresh.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                PageModel<StudentUserCouponDto> pageModel = JsonUtils.parseStudentCouponPage(result.result.toString());
                List<StudentUserCouponDto> data = pageModel.getData();
                if (data != null) {
                    // Only page 1 clears; later pages append to what is already held.
                    if (page == 1) {
                        ticketList.clear();
                    }
                    ticketList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // More pages stay available while fewer rows are held than the server total: with
                // a total of 25, holding 20 keeps loading more on, and holding 25 turns it off.
                if (ticketList.size() < pageModel.getTotal()) {
                    listBinding.recyclerView.setLoadingMoreEnabled(true);
                } else {
                    listBinding.recyclerView.setLoadingMoreEnabled(false);
                }
                // Evaluated on every success, including a null data page, so an empty list always
                // shows the empty view.
                if (ticketList.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
        });
    }
}
