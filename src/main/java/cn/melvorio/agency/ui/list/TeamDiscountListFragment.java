/*
 * Shows the team-discount groups for one pinId under one status. The rows come from
 * AgencyApi.getPinOrderList, the same call the pin-order list makes. newInstance stores status,
 * pinId and sourceFlag as arguments, and initView reads them before building an adapter over
 * pinList. loadData refills that list in place and notifies the adapter. Each row shows the
 * leader's name and avatar plus one more member, a status-dependent time and count, and opens
 * TeamDiscountDetailNewActivity from either the detail button or the row itself. loadMoreEnabled
 * is cleared when a request starts and set again in onFinish, so the b callback cannot start
 * overlapping loads.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.TeamDiscountStatusItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.order.OrderUserDetail;
import cn.melvorio.agency.model.order.PinUsersListDetailDto;
import cn.melvorio.agency.ui.SmartRecyclerFragment;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailNewActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamDiscountListFragment extends SmartRecyclerFragment {
    /**
     * status, pinId and sourceFlag are read from the arguments in initView, not in onCreate, so
     * they stay null until initView has run.
     */
    private String status;
    private String pinId;
    private String sourceFlag;
    private BaseRecyclerAdapter<PinUsersListDetailDto> adapter;
    /**
     * Shared with the adapter. It is only cleared and refilled, never reassigned, so the adapter
     * keeps seeing the loaded rows.
     */
    private List<PinUsersListDetailDto> pinList;
    //拼课状态
    public static final String STATUS_SUCCESS = "success";
    /**
     * These are the only status values bindData's switch acts on; any other value leaves the time,
     * status and count views unset.
     */
    public static final String STATUS_WAITING = "waiting";
    public static final String STATUS_FAIL = "fail";
    //团长排在最前
    private static Comparator<OrderUserDetail> LEADER_FIRST = new Comparator<OrderUserDetail>() {
        @Override
        public int compare(OrderUserDetail orderUserDetail, OrderUserDetail t1) {
            return compareLeader(orderUserDetail, t1);
        }

        public int compareLeader(OrderUserDetail o1, OrderUserDetail o2) {
            // true sorts before false, so a leader comes first: a member o1 against a leader o2
            // returns 1. The stable sort keeps the others in server order.
            return Boolean.compare(o2.isPinLeader(), o1.isPinLeader());
        }
    };


    /**
     * The keys match what initView reads and what the detail Intent passes on; a fragment built
     * without this has null arguments and fails in initView.
     */
    public static TeamDiscountListFragment newInstance(String status, String pinId, String sourceFlag) {
        TeamDiscountListFragment fragment = new TeamDiscountListFragment();
        Bundle args = new Bundle();
        args.putString("intent_string_one", status);
        args.putString("intent_string_two", pinId);
        args.putString("intent_string_three", sourceFlag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(ViewDataBinding binding) {
        super.initView(binding);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listBinding.refreshLayout.a(false);
        // getArguments() must be non-null here, which newInstance ensures.
        status = getArguments().getString("intent_string_one");
        pinId = getArguments().getString("intent_string_two");
        sourceFlag = getArguments().getString("intent_string_three");
        if (pinList == null) {
            pinList = new ArrayList<>();
        }
        adapter = new BaseRecyclerAdapter<PinUsersListDetailDto>(pinList, R.layout.team_discount_status_item) {
            @Override
            public void bindData(ViewDataBinding binding, PinUsersListDetailDto item, int position) {
                TeamDiscountStatusItemBinding itemBinding = (TeamDiscountStatusItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                List<OrderUserDetail> users = item.getUsers();
                // Recycled rows may still hold the last item's name, label and avatars, so all
                // four are cleared first; with a null or empty user list the row stays blank.
                itemBinding.tvMasterName.setText("");
                itemBinding.tvTeamManager.setVisibility(View.GONE);
                itemBinding.ivOne.setImageDrawable(null);
                itemBinding.ivTwo.setImageDrawable(null);
                if (users != null) {
                    Collections.sort(users, LEADER_FIRST);
                    // Two avatar slots. Index 0 goes into ivOne, with the name and label, only
                    // when it is the leader, while index 1 always goes into ivTwo. After the sort,
                    // a non-leader at index 0 means no leader is present, so ivOne stays empty
                    // while ivTwo still shows a member.
                    if (users.size() >= 2) {
                        if (users.get(0).isPinLeader()) {
                            itemBinding.tvMasterName.setText("团长:" + users.get(0).getNickName());
                            ImageLoader2.displayAvatar(getActivity(), users.get(0).getAvatar(), itemBinding.ivOne);
                            itemBinding.tvTeamManager.setVisibility(View.VISIBLE);
                        }
                        ImageLoader2.displayAvatar(getActivity(), users.get(1).getAvatar(), itemBinding.ivTwo);
                    } else if (users.size() == 1) {
                        if (users.get(0).isPinLeader()) {
                            itemBinding.tvMasterName.setText("团长:" + users.get(0).getNickName());
                            ImageLoader2.displayAvatar(getActivity(), users.get(0).getAvatar(), itemBinding.ivOne);
                            itemBinding.tvTeamManager.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Switching on a null status throws NullPointerException, so status must be set.
                switch (status) {
                    case STATUS_WAITING:
                        itemBinding.tvPubTime.setText("发起时间:" + DateUtils.formatTime(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
                        // INVISIBLE hides the status text but keeps its space, so the row layout
                        // does not shift between states.
                        itemBinding.tvStatus.setVisibility(View.INVISIBLE);
                        itemBinding.tvDetail.setVisibility(View.VISIBLE);
                        // Open seats are the required count minus the members, with a null list
                        // counted as zero: pinUserCount 3 with 1 user gives 还差2人.
                        itemBinding.tvRemaingCount.setText("还差" + (item.getPinUserCount() - (users == null ? 0 : users.size())) + "人");
                        break;
                    case STATUS_FAIL:
                        itemBinding.tvPubTime.setText("发起时间:" + DateUtils.formatTime(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
                        // A failed group is marked 已失效 and still shows how many seats were left
                        // open.
                        itemBinding.tvStatus.setText("已失效");
                        itemBinding.tvRemaingCount.setText("还差" + (item.getPinUserCount() - (users == null ? 0 : users.size())) + "人");
                        break;
                    case STATUS_SUCCESS:
                        // A successful group shows modifyTime, labelled as the time the group
                        // formed.
                        itemBinding.tvPubTime.setText("成团时间:" + DateUtils.formatTime(item.getModifyTime(), "yyyy/MM/dd HH:mm"));
                        break;
                    default:
                        break;
                }
                // Both listeners build the same Intent. The detail button handles its own clicks,
                // and the root handles clicks anywhere else in the row.
                itemBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TeamDiscountDetailNewActivity.class);
                        intent.putExtra("intent_object", item);
                        intent.putExtra("intent_string_one", status);
                        intent.putExtra("intent_string_two", pinId);
                        intent.putExtra("intent_string_three", sourceFlag);
                        startActivity(intent);
                    }
                });
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), TeamDiscountDetailNewActivity.class);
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
        // b reloads only when loadMoreEnabled is true, so triggers during a running request are
        // dropped.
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
        // The full list for pinId and status arrives in one response, with no paging.
        AgencyApi.getPinOrderList(pinId, status, getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // Set back to true in onFinish, which ends the window in which b ignores triggers.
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
                // A null parse keeps the previous rows; otherwise the list is replaced in place
                // and the adapter notified.
                List<PinUsersListDetailDto> data = JsonUtils.parseArray(result.result.toString(), PinUsersListDetailDto.class);
                if (data != null) {
                    pinList.clear();
                    pinList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // Checked after every response, so the empty view shows whenever the list held
                // after it is empty.
                if (pinList.size() == 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
        });
    }
}
