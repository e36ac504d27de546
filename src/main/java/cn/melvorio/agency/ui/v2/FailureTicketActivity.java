/*
 * Shows a paged, pull-to-refresh list of coupons fetched with AgencyApi.pageListCoupon, with each
 * Ticket formatted by its coupon type and validity type. Refresh and load-more gestures set the
 * inherited pageNo and call getNetDatas, which asks for one page of pageSize items. The callback
 * toggles the inherited isFinish flag so a new request starts only after the last one finished.
 * Page 1 replaces the list and later pages append to it. Load-more stays enabled while fewer
 * tickets are held than the server total. The tickets list is handed to the adapter and then
 * changed in place, followed by notifyDataSetChanged.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CommonXlistBinding;
import cn.melvorio.agency.databinding.FailureTicketListItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.JsonUtils;

import com.binaryfork.spanny.Spanny;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:失效优惠券Activity
 */
public class FailureTicketActivity extends BaseActivity {
    private   CommonXlistBinding              binding;
    /**
     * Indexed directly by Ticket.getCouponType(), so a coupon type outside the array's range would
     * throw when a row is bound.
     */
    private   String[]                        ticketTypes;//0=满减，1=折扣，2=代金券，3=兑换券
    private BaseRecyclerAdapter<Ticket> ticketAdapter;
    /**
     * Created once in initView and given to the adapter; getNetDatas only clears and fills it,
     * never replaces it.
     */
    private          List<Ticket>             tickets;

    @Override
    public int getLayoutId() {
        return R.layout.common_xlist;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (CommonXlistBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.failure_ticket));
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        binding.recyclerView.setArrowImageView(R.drawable.head_drawable);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        ticketAdapter = new BaseRecyclerAdapter<Ticket>(tickets, R.layout.failure_ticket_list_item) {
            @Override
            public void bindData(ViewDataBinding dataBinding, Ticket ticket, int position) {
                FailureTicketListItemBinding itemBinding = (FailureTicketListItemBinding) dataBinding;
                // Forces each row to full width and content height, whatever params the inflated
                // root had.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvCreateTime.setText("创建时间:"+DateUtils.formatTime(ticket.getCreateTime(), "yyyy-MM-dd HH:mm"));
                // Both views are reset on every bind and shown again only for type 3, so a
                // recycled row that last showed an exchange coupon does not keep them.
                itemBinding.exchangeTag.setVisibility(View.GONE);
                itemBinding.tvName.setText(ticket.getCouponName());
                itemBinding.tvWorth.setVisibility(View.GONE);
                // Default condition text is the type name; type 0 overwrites it when its value
                // splits into two parts.
                itemBinding.tvCondition.setText(ticketTypes[ticket.getCouponType()]);
                switch (ticket.getCouponType()) {
                    case 0://满减
                        // A value such as "100-20" gives s[0]="100" and s[1]="20", shown as a
                        // half-size superscript currency sign before 20 and the condition
                        // "满100使用".
                        String[] s = ticket.getCouponValue().split("-");
                        if (s != null && s.length > 1) {
                            itemBinding.tvValue.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(s[1]));
                            itemBinding.tvCondition.setText("满" + s[0] + "使用");
                        }
                        break;
                    case 1://折扣
                        // A value such as "8.5" is shown as "8.5 折" with the suffix at half size.
                        itemBinding.tvValue.setText(new Spanny(ticket.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                        break;
                    case 2://代金券
                        itemBinding.tvValue.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(ticket.getCouponValue()));
                        break;
                    case 3://兑换券
                        itemBinding.exchangeTag.setVisibility(View.VISIBLE);
                        itemBinding.tvValue.setText("");
                        itemBinding.tvWorth.setVisibility(View.VISIBLE);
                        itemBinding.tvWorth.setText("价值" + ticket.getCouponValue() + "元");
                        break;
                }
                //有效期类型（0-自领取之日起X天内有效，其他-有效期日期区间）
                if (ticket.getValidityType() == 0) {
                    itemBinding.tvValidity.setText("自领取之日起" + ((ticket.getValidityContent()) + "天内有效"));
                } else {
                    // Any non-zero type treats the content as a date range, with each "_" shown as
                    // "/".
                    itemBinding.tvValidity.setText("有效期: " + ticket.getValidityContent().replace("_", "/"));
                }


            }
        };
        binding.recyclerView.setAdapter(ticketAdapter);
    }

    @Override
    public void initListener() {
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // isFinish is false from onStart until onFinish, so repeated gestures during a
                // request neither overlap requests nor advance pageNo twice.
                if (isFinish) {
                    pageNo = 1;
                    getNetDatas();
                }
            }

            @Override
            public void onLoadMore() {
                if (isFinish) {
                    // The page number moves before the request; onError moves it back.
                    pageNo++;
                    getNetDatas();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.recyclerView.b();
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        AgencyApi.pageListCoupon(-11, pageNo, pageSize, true, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so the guard used by the loading listener is always
                // released.
                isFinish = true;
                binding.recyclerView.d();
                binding.recyclerView.a();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isFinish = false;
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                PageModel<Ticket> pageModel = JsonUtils.parseTicketPage(jsonResult.result.toString());
                List<Ticket> data = pageModel.getData();
                if (data != null) {
                    // Only a first-page result discards what is held; a null data list leaves the
                    // list and adapter untouched.
                    if (pageNo == 1) {
                        tickets.clear();
                    }
                    tickets.addAll(data);
                    ticketAdapter.notifyDataSetChanged();
                }
                // For example, with a total of 25 and 20 tickets held, load-more stays on; once 25
                // are held it is turned off.
                if (tickets.size() < pageModel.getTotal()) {
                    binding.recyclerView.setLoadingMoreEnabled(true);
                } else {
                    binding.recyclerView.setLoadingMoreEnabled(false);
                }
                // Checked after every success, so an empty first page shows the no-data view.
                if (tickets.size()==0){
                    showNoDataView();
                }else {
                    dismissNoData();
                }
            }
        });
    }


}
