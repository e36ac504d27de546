/*
 * Lists the introducers of one referral activity page by page. The activity id arrives in the
 * "intent_string_one" extra. getNetDatas requests page pageNo of size pageSize through AgencyApi,
 * and its callback merges the results into the introducers list shown by introducerAdapter.
 * pageNo, pageSize, isFinish and binding come from BaseSmartRecyclerActivity. isFinish is false
 * while a request runs, and both refresh-layout callbacks skip their request in that state.
 */
package cn.melvorio.agency.ui.v2.active;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.IntroducerListItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.activity.IntroducerInfoDto;
import cn.melvorio.agency.model.order.StudentOrderExtendInfo;
import cn.melvorio.agency.ui.BaseSmartRecyclerActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.e;

import java.util.ArrayList;
import java.util.List;

public class IntroducerListActivity extends BaseSmartRecyclerActivity {
    /**
     * Backing list of introducerAdapter; it is cleared when page 1 arrives and appended to for
     * later pages.
     */
    private List<IntroducerInfoDto> introducers;
    private BaseRecyclerAdapter<IntroducerInfoDto> introducerAdapter;
    /**
     * 转介绍活动id
     */
    private String activityId;

    @Override
    public void initView(ViewDataBinding v) {
        super.initView(v);
        binding.titleBar.tvTitle.setText("介绍人");
        activityId = getIntent().getStringExtra("intent_string_one");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (introducers == null) {
            introducers = new ArrayList<>();
        }
        //介绍人列表
        introducerAdapter = new BaseRecyclerAdapter<IntroducerInfoDto>(introducers, R.layout.introducer_list_item) {
            @Override
            public void bindData(ViewDataBinding binding, IntroducerInfoDto v, int position) {
                IntroducerListItemBinding itemBinding = (IntroducerListItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                StudentOrderExtendInfo userInfo = v.getOrderUserInfo();
                // Avatar, name and phone are set only when the order user info is present.
                if (userInfo != null) {
                    //头像
                    ImageLoader2.displayAvatar(IntroducerListActivity.this, userInfo.getAvatar(), itemBinding.ivAvatar);
                    //姓名
                    itemBinding.tvName.setText(userInfo.getName());
                    //手机号
                    itemBinding.tvPhone.setText(userInfo.getPhone());
                }
                // The initial-introducer tag uses INVISIBLE rather than GONE, so the row keeps the
                // same layout either way.
                if(v.isInitIntroducer()){
                    itemBinding.initIntroducerTag.setVisibility(View.VISIBLE);
                }else {
                    itemBinding.initIntroducerTag.setVisibility(View.INVISIBLE);
                }
                //开始时间
                itemBinding.tvStartTime.setText("发起介绍时间:" + DateUtils.formatTime(v.getStartIntroduceDate(), "yyyy/MM/dd HH:mm"));
                //购买人数
                itemBinding.tvBuyCount.setText(String.valueOf(v.getBuyUserCount()));
                //扫描人数
                itemBinding.tvScanCount.setText(String.valueOf(v.getScanUserCount()));
            }
        };
        binding.recyclerView.setAdapter(introducerAdapter);
    }

    @Override
    public void initListener() {
        // Callback a moves on to the next page and b goes back to page 1. Neither does anything
        // while a request is still running.
        binding.refreshLayout.a(new e() {
            @Override
            public void a(h refreshLayout) {
                if (isFinish) {
                    pageNo++;
                    getNetDatas();
                }
            }

            @Override
            public void b(h refreshLayout) {
                if (isFinish) {
                    pageNo = 1;
                    getNetDatas();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.refreshLayout.a(0, 150, 1.0f);
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        AgencyApi.listIntroducers(activityId, pageNo, pageSize, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Set at request start so the listener skips new page requests until this one
                // finishes.
                isFinish = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Set whether the request succeeded or failed, so paging is possible again after
                // either outcome.
                isFinish = true;
                if (binding.refreshLayout.r()) {
                    binding.refreshLayout.h(0);
                }
                if (binding.refreshLayout.q()) {
                    binding.refreshLayout.g(0);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Steps back from the page that failed so the next a callback asks for it again.
                // For example, failing on page 3 leaves pageNo at 2, and the next increment
                // retries page 3; page 1 stays 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // result.result holds the page as JSON text, which is parsed into a PageModel
                // carrying the rows and the server total.
                PageModel<IntroducerInfoDto> pageData = JsonUtils.parseIntroducerInfoPage(result.result.toString());
                List<IntroducerInfoDto> dataList = pageData.getData();
                if (dataList != null) {
                    // A first-page result replaces the list and later pages append. A null row
                    // list leaves the list unchanged, but the checks below still run.
                    if (pageNo == 1) {
                        introducers.clear();
                    }
                    introducers.addAll(dataList);
                    introducerAdapter.notifyDataSetChanged();
                }
                // Passes true while fewer rows are loaded than the server total; for example, 20
                // of 25 gives true and 25 of 25 gives false.
                if (introducers.size() < pageData.getTotal()) {
                    binding.refreshLayout.a(true);
                } else {
                    binding.refreshLayout.a(false);
                }
                // The empty-state view follows the size of the whole list, not the size of this
                // page.
                if (introducers.size() == 0) {
                    showNoDataView();
                } else {
                    dismissNoData();
                }
            }
        });
    }
}
