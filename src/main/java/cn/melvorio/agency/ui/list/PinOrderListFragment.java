/*
 * Shows the groups formed for one pinId under one status, fetched in a single request by
 * AgencyApi.getPinOrderList. newInstance stores status, pinId and sourceFlag as arguments.
 * onCreate reads them back, and initView builds an adapter over pinList, the list shared with
 * loadData. loadData refills that same list in place and calls notifyDataSetChanged, so the
 * adapter never needs replacing. Each row shows a time and a count that depend on status, plus up
 * to three member avatars with the leader first, and its detail button opens
 * PincourseDetailNewActivity. loadMoreEnabled is cleared when a request starts and set again in
 * onFinish, which keeps the b callback from starting a second load while one is running.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.PinDetailItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.order.OrderUserDetail;
import cn.melvorio.agency.model.order.PinUsersListDetailDto;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.v2.PincourseDetailNewActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PinOrderListFragment extends SmartRecyclerFragment {
    //拼课状态
    public static final String STATUS_WAITING = "waiting";
    /**
     * These three values are the cases bindData's switch handles; any other status falls to
     * default, and the time and count views are left unset.
     */
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_FAIL = "fail";
    /**
     * Sent to the server together with pinId and used as the switch key in bindData. A switch on a
     * null String throws NullPointerException, so the status argument must not be null.
     */
    private String status;//拼团状态
    private String pinId;
    /**
     * Shared with the adapter. It is created only if still null and afterwards only cleared and
     * refilled, never reassigned, so the adapter keeps showing it after each load.
     */
    private List<PinUsersListDetailDto> pinList;
    /**
     * Not read here except to be forwarded to the detail screen.
     */
    private String sourceFlag;
    private BaseRecyclerAdapter<PinUsersListDetailDto> adapter;
    //拼主排在最前
    private static Comparator<OrderUserDetail> LEADER_FIRST = new Comparator<OrderUserDetail>() {
        @Override
        public int compare(OrderUserDetail orderUserDetail, OrderUserDetail t1) {
            return compareLeader(orderUserDetail, t1);
        }

        // Arguments are reversed so that true sorts before false: with o1 a plain member and o2
        // the leader it returns 1, which puts o1 after o2. Collections.sort is stable, so
        // non-leaders keep their server order.
        public int compareLeader(OrderUserDetail o1, OrderUserDetail o2) {
            return Boolean.compare(o2.isPinLeader(), o1.isPinLeader());
        }
    };

    /**
     * Uses the same keys that onCreate reads and the detail Intent reuses. Building the fragment
     * any other way leaves getArguments() null, and onCreate then fails.
     */
    public static PinOrderListFragment newInstance(String status, String pinId, String sourceFlag) {
        PinOrderListFragment fragment = new PinOrderListFragment();
        Bundle args = new Bundle();
        args.putString("intent_string_one", status);
        args.putString("intent_string_two", pinId);
        args.putString("intent_string_three", sourceFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getString("intent_string_one");
        pinId = getArguments().getString("intent_string_two");
        sourceFlag = getArguments().getString("intent_string_three");
    }

    @Override
    public void initView(ViewDataBinding binding) {
        super.initView(binding);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listBinding.refreshLayout.a(false);
        // If initView runs again on the same instance, the rows already loaded are kept rather
        // than lost.
        if (pinList == null) {
            pinList = new ArrayList<>();
        }
        adapter = new BaseRecyclerAdapter<PinUsersListDetailDto>(pinList, R.layout.pin_detail_item) {
            @Override
            public void bindData(ViewDataBinding binding, PinUsersListDetailDto item, int position) {
                PinDetailItemBinding itemBinding = (PinDetailItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                List<OrderUserDetail> users = item.getUsers();
                // Rows are recycled, so each bind first puts the empty-seat icon back in all three
                // slots and hides the leader label; without this, a row with fewer members would
                // still show avatars from an earlier item.
                itemBinding.ivOne.setImageResource(R.drawable.no_join_icon);
                itemBinding.ivTwo.setImageResource(R.drawable.no_join_icon);
                itemBinding.ivThree.setImageResource(R.drawable.no_join_icon);
                itemBinding.tvPinManager.setVisibility(View.GONE);
                switch (status) {
                    case STATUS_WAITING:
                        itemBinding.tvPubTime.setText("发起时间:" + DateUtils.formatTime(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
                        // Open seats are the required count minus the members, with a null member
                        // list counted as zero: pinUserCount 5 with 2 users gives 还差3人.
                        itemBinding.tvPCount.setText("还差" + (item.getPinUserCount() - (users == null ? 0 : users.size())) + "人");
                        break;
                    case STATUS_SUCCESS:
                        itemBinding.tvPubTime.setText("成团时间:" + DateUtils.formatTime(item.getModifyTime(), "yyyy/MM/dd HH:mm"));
                        break;
                    case STATUS_FAIL:
                        itemBinding.tvPubTime.setText("发起时间:" + DateUtils.formatTime(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
                        // A failed group shows the required count, not the open seats.
                        itemBinding.tvPCount.setText(item.getPinUserCount() + "人参与");
                        break;
                    default:
                        break;
                }
                if (users != null) {
                    // The in-place sort puts any leader at index 0, so only the first entry needs
                    // checking to decide whether the label shows.
                    Collections.sort(users, LEADER_FIRST);
                    // At most three avatars appear, and members after the third are not drawn. An
                    // empty list matches no branch and leaves the three empty-seat icons.
                    if (users.size() >= 3) {
                        if (users.get(0).isPinLeader()) {
                            itemBinding.tvPinManager.setVisibility(View.VISIBLE);
                            itemBinding.tvPinManager.setText("拼主");
                        }
                        ImageLoader2.displayAvatar(getActivity(), users.get(0).getAvatar(), itemBinding.ivOne);
                        ImageLoader2.displayAvatar(getActivity(), users.get(1).getAvatar(), itemBinding.ivTwo);
                        ImageLoader2.displayAvatar(getActivity(), users.get(2).getAvatar(), itemBinding.ivThree);
                    } else if (users.size() == 1) {
                        if (users.get(0).isPinLeader()) {
                            itemBinding.tvPinManager.setVisibility(View.VISIBLE);
                            itemBinding.tvPinManager.setText("拼主");
                        }
                        ImageLoader2.displayAvatar(getActivity(), users.get(0).getAvatar(), itemBinding.ivOne);
                    } else if (users.size() == 2) {
                        if (users.get(0).isPinLeader()) {
                            itemBinding.tvPinManager.setVisibility(View.VISIBLE);
                            itemBinding.tvPinManager.setText("拼主");
                        }
                        ImageLoader2.displayAvatar(getActivity(), users.get(0).getAvatar(), itemBinding.ivOne);
                        ImageLoader2.displayAvatar(getActivity(), users.get(1).getAvatar(), itemBinding.ivTwo);
                    }
                }
                // A new listener is set on every bind, so a click always carries the item
                // currently bound to this row.
                itemBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PincourseDetailNewActivity.class);
                        // The row goes under intent_object, and the three arguments go under the
                        // same keys newInstance used.
                        intent.putExtra("intent_object", item);
                        intent.putExtra("intent_string_one", status);
                        intent.putExtra("intent_string_two", pinId);
                        intent.putExtra("intent_string_three", sourceFlag);
                        startActivity(intent);
                    }
                });
            }
        };
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // b starts loadData only when loadMoreEnabled is true, so a trigger that arrives while a
        // request is running is ignored.
        listBinding.refreshLayout.a(new com.scwang.smartrefresh.layout.d.d() {
            @Override
            public void b(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                if (loadMoreEnabled) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        listBinding.refreshLayout.a(0, 150, 1);
    }

    private void loadData() {
        // The whole list for this pinId and status comes in one response; nothing here pages.
        AgencyApi.getPinOrderList(pinId, status, getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // Stays false until onFinish runs, so the b callback ignores repeats for the
                // length of this request.
                loadMoreEnabled = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadMoreEnabled = true;
                if (listBinding.refreshLayout.q()) {
                    listBinding.refreshLayout.g(0);
                }
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // If parsing yields null, the previous rows stay. Otherwise the list is replaced
                // in place and the adapter is told.
                List<PinUsersListDetailDto> data = JsonUtils.parseArray(result.result.toString(), PinUsersListDetailDto.class);
                if (data != null) {
                    pinList.clear();
                    pinList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // The empty view follows the list as it stands after this response, so a null
                // parse with no earlier rows still shows it.
                if (pinList.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
        });
    }
}
