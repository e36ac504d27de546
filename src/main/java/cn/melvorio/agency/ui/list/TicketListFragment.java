/*
 * Shows a paged list of coupons of one type, chosen by the "type" argument that newInstance
 * stores, in an XRecyclerView with pull-to-refresh and load-more. A refresh resets page to 1 and a
 * load-more advances it. One shared callback then replaces or appends tickets, keeps load-more on
 * only while fewer tickets are held than the server total, and steps the page back on error. Rows
 * render each coupon by its couponType and offer edit, through CreateTicketActivity, and delete,
 * through a dialog that reports success to the hosting DiscountManagerActivity. The host changes
 * the list in place through addTicket, removeTicket and updateTicket.
 */
package cn.melvorio.agency.ui.list;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CheckFailureTicketBinding;
import cn.melvorio.agency.databinding.DiscountCashCouponListItemBinding;
import cn.melvorio.agency.databinding.RecyclerviewFragmentBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.ui.v2.CreateTicketActivity;
import cn.melvorio.agency.ui.v2.DiscountManagerActivity;
import cn.melvorio.agency.ui.v2.FailureTicketActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.MenuHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class TicketListFragment extends LazyFragment
{

    /**
     * Values returned by Ticket.getCouponType. bindData also uses them directly as indexes into
     * MenuHelper.ticketBackgrounds, MenuHelper.ticketColors and the ticket_types array, so each
     * couponType must be in bounds for all three.
     */
    public static final int TYPE_REDUCTION = 0;
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_CASH = 2;
    public static final int TYPE_GIFT = 3;
    /**
     * Passed to pageListCoupon like any other type; in initView it also causes the failure-ticket
     * view to be handed to the wrapper adapter.
     */
    public static final int FAILURE_TYPE = -11;

    /**
     * The only request code handled in onActivityResult; it is used when the edit action starts
     * CreateTicketActivity.
     */
    private static final int REQUEST_CREATE_TICKET = 17;
    // ----------  下拉刷新和上拉加载更多相关  ----------
    // false while a page request is running
    private boolean loading = true;
    /**
     * One-based page number, sent with pageSize 15 on every request.
     */
    private int page = 1;
    private int pageSize = 15;
    // ----------  列表相关  ----------
    private int type;
    /**
     * Created in initView only when still null, so the same instance survives view recreation. It
     * is passed to the item adapter, and every change is made in place on it and followed by a
     * notify on the wrapper.
     */
    private List<Ticket> tickets;

    private RecyclerviewFragmentBinding listBinding;

    private BaseRecyclerAdapter<Ticket> adapter;
    private AlertDialog dialog;
    private com.h.a.a.c.b_2 wrapperAdapter;
    private CheckFailureTicketBinding failureBinding;
    /**
     * Labels from R.array.ticket_types, indexed by couponType, shown in tvInfo unless the
     * reduction case overwrites that text.
     */
    private String[] ticketTypes;

    /**
     * Storing the type in the arguments Bundle lets it survive when the framework recreates the
     * fragment; initView reads it back under the same "type" key.
     */
    public static TicketListFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TicketListFragment fragment = new TicketListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.recyclerview_fragment;
    }

    @Override
    public void initView(ViewDataBinding binding)
    {
        this.listBinding = (RecyclerviewFragmentBinding) binding;
        // Inflated without a parent, so width and height are set by hand on the next statement.
        failureBinding = DataBindingUtil.inflate(LayoutInflater.from(
                getActivity()), R.layout.chek_failure_ticket, null, false);
        failureBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // getArguments is non-null only for fragments built through newInstance.
        type = getArguments().getInt("type");
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        listBinding.recyclerView.setArrowImageView(R.drawable.head_drawable);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (tickets == null)
        {
            tickets = new ArrayList<>();
        }
        adapter = new BaseRecyclerAdapter<Ticket>(tickets, R.layout.discount_cash_coupon_list_item)
        {
            @Override
            public void bindData(ViewDataBinding binding, final Ticket ticket, int position)
            {
                DiscountCashCouponListItemBinding itemBinding = (DiscountCashCouponListItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.llTop.setBackground(ContextCompat.getDrawable(getActivity(), MenuHelper.ticketBackgrounds[ticket.getCouponType()]));
                itemBinding.tvCreateTime.setText("创建时间:" + DateUtils.formatTime(ticket.getCreateTime(), "yyyy-MM-dd HH:mm"));
                itemBinding.tvDesc.setTextColor(ContextCompat.getColor(getActivity(), MenuHelper.ticketColors[ticket.getCouponType()]));
                itemBinding.tvInfo.setTextColor(ContextCompat.getColor(getActivity(), MenuHelper.ticketColors[ticket.getCouponType()]));
                // Rows are recycled, so the gift icon and gift value are hidden on every bind and
                // shown again only in the TYPE_GIFT case.
                itemBinding.ivGift.setVisibility(View.GONE);
                itemBinding.tvName.setText(ticket.getCouponName());
                itemBinding.tvGiftValue.setVisibility(View.GONE);
                itemBinding.tvInfo.setText(ticketTypes[ticket.getCouponType()]);
                // A coupon in at least one activity shows that count and hides the edit and delete
                // menu; only coupons in no activity can be edited or deleted from the list.
                if (ticket.getActivityNum() > 0)
                {
                    itemBinding.tvActiveCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    itemBinding.tvActiveCount.setText("正在参与" + ticket.getActivityNum() + "项活动");
                    itemBinding.llMenu.setVisibility(View.GONE);
                } else
                {
                    itemBinding.tvActiveCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_sub));
                    itemBinding.tvActiveCount.setText("未参与促销活动");
                    itemBinding.llMenu.setVisibility(View.VISIBLE);
                }
                switch (ticket.getCouponType())
                {
                    case TYPE_REDUCTION:
                        // The reduction value has the form "threshold-amount": "100-20" splits
                        // into "100" and "20", showing 20 after the half-size superscript renmibi
                        // prefix and 100 as the threshold in tvInfo. A value without "-" gives one
                        // part and leaves tvDesc unchanged and tvInfo showing the type label.
                        String[] ss = ticket.getCouponValue().split("-");
                        if (ss != null && ss.length > 1)
                        {
                            itemBinding.tvDesc.setText(new com.binaryfork.spanny.Spanny(getString(R.string.renmibi) + " ",
                                    new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(ss[1]));
                            itemBinding.tvInfo.setText("满" + ss[0] + "使用");
                        }
                        break;
                    case TYPE_DISCOUNT:
                        // The discount value is shown at full size, followed by the unit text at
                        // half size.
                        itemBinding.tvDesc.setText(new com.binaryfork.spanny.Spanny(ticket.getCouponValue())
                                .append(" 折", new RelativeSizeSpan(0.5f)));
                        break;
                    case TYPE_CASH:
                        itemBinding.tvDesc.setText(new com.binaryfork.spanny.Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(),
                                new RelativeSizeSpan(0.5f)).append(ticket.getCouponValue()));
                        break;
                    case TYPE_GIFT:
                        itemBinding.ivGift.setVisibility(View.VISIBLE);
                        itemBinding.tvDesc.setText("");
                        itemBinding.tvGiftValue.setVisibility(View.VISIBLE);
                        itemBinding.tvGiftValue.setText("价值" + ticket.getCouponValue() + "元");
                        break;
                }
                // Validity type 0 means a number of days counted from when the coupon is claimed;
                // otherwise validityContent is a range whose "_" separator is shown as "/", so
                // "a_b" appears as "a/b".
                if (ticket.getValidityType() == 0)
                {
                    itemBinding.tvDateTime.setText("自领取之日起" + ticket.getValidityContent() + "天内有效");
                } else
                {
                    itemBinding.tvDateTime.setText("有效期: " + ticket.getValidityContent().replace("_", "/"));
                }
                // Listeners are set again on every bind so they capture the ticket of the row
                // currently bound, not a recycled one.
                itemBinding.tvMenuDelete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showDeleteDialog(ticket);
                    }
                });
                itemBinding.tvMenuEdit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getActivity(), CreateTicketActivity.class);
                        intent.putExtra("intent_object", ticket);
                        // The edited ticket comes back in onActivityResult under
                        // REQUEST_CREATE_TICKET and the same "intent_object" key.
                        startActivityForResult(intent, REQUEST_CREATE_TICKET);
                    }
                });
            }
        };
        wrapperAdapter = new com.h.a.a.c.b_2<>(adapter);
        // The extra view starts GONE and is made visible by onSuccessResult once the list is
        // non-empty. In lists of other types it is never handed to the wrapper, so that visibility
        // change has no effect on screen.
        if (type == FAILURE_TYPE)
        {
            failureBinding.getRoot().setVisibility(View.GONE);
            wrapperAdapter.b(failureBinding.getRoot());
            failureBinding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), FailureTicketActivity.class);
                    startActivity(intent);
                }
            });
        }
        listBinding.recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void initListener()
    {
        listBinding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Gestures that arrive while a request is running are dropped, so page is never
                // moved twice for one pending response.
                if (loading)
                {
                    page = 1;
                    loadTickets();
                }
            }

            @Override
            public void onLoadMore()
            {
                if (loading)
                {
                    // page is advanced before the request is sent; onError moves it back so a
                    // failed load-more asks for the same page again next time.
                    page++;
                    loadTickets();
                }
            }
        });
    }

    @Override
    public void onFirstVisible()
    {
        listBinding.recyclerView.b();
    }

    private void showDeleteDialog(final Ticket ticket)
    {
        String message = "";
        // Any type outside the four cases keeps the empty initial message.
        switch (ticket.getCouponType())
        {
            case TYPE_REDUCTION:
                message = getString(R.string.dialog_mesg_delete) + "满减券";
                break;
            case TYPE_DISCOUNT:
                message = getString(R.string.dialog_mesg_delete) + "折扣券";
                break;
            case TYPE_CASH:
                message = getString(R.string.dialog_mesg_delete) + "代金券";
                break;
            case TYPE_GIFT:
                message = getString(R.string.dialog_mesg_delete) + "礼品券";
                break;
            default:
                break;
        }
        // The callbacks read this field only when invoked, by which time it holds the dialog
        // returned by showMessageDialog.
        dialog = null;
        dialog = DialogHelper.showMessageDialog(getActivity(), "", message, getString(R.string.cancel), getString(R.string
                .confirm), new DialogHelper.TwoButtonListener()
        {
            @Override
            public void onConfirm()
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
            }

            // This callback dismisses the dialog and then sends the delete request; on success the
            // host DiscountManagerActivity is told through notifyTicketChanged, and this list is
            // not changed here. The host must be a DiscountManagerActivity or the cast fails.
            @Override
            public void onCancel()
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                AgencyApi.deleteCoupon(ticket.getId(), getActivity(), new ResultCallback()
                {
                    @Override
                    public void onSuccessResult(JsonResult result)
                    {
                        ((DiscountManagerActivity) getActivity()).notifyTicketChanged(ticket);
                    }
                });
            }
        });
    }

    /**
     * Shared by every page request: onStart marks a request as running and onFinish clears that
     * mark, so the loading listener accepts gestures again.
     */
    private ResultCallback callback = new ResultCallback()
    {
        @Override
        public void onFinish()
        {
            super.onFinish();
            loading = true;
            listBinding.recyclerView.d();
            listBinding.recyclerView.a();
        }

        @Override
        public void onError(Response<String> response)
        {
            super.onError(response);
            // Only load-more pages step back, so a failed refresh stays on page 1. For example, if
            // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
            if (page > 1)
            {
                page--;
            }
        }

        @Override
        public void onStart(Request<String, ? extends Request> request)
        {
            super.onStart(request);
            loading = false;
        }

        @Override
        public void onSuccessResult(JsonResult result)
        {
            PageModel<Ticket> pageModel = JsonUtils.parseTicketPage(result.result.toString());
            List<Ticket> newTickets = pageModel.getData();
            if (newTickets != null)
            {
                // Page 1 replaces the list and later pages append. A null data list keeps the
                // current items, but load-more and the empty state are still updated below.
                if (page == 1)
                {
                    tickets.clear();
                }
                tickets.addAll(newTickets);
                wrapperAdapter.notifyDataSetChanged();
            }

            // With a total of 40 and pageSize 15, pages 1 and 2 leave 30 items, which is under 40,
            // so load-more stays on; page 3 brings the count to 40 and turns it off.
            if (tickets.size() < pageModel.getTotal())
            {
                listBinding.recyclerView.setLoadingMoreEnabled(true);
            } else
            {
                listBinding.recyclerView.setLoadingMoreEnabled(false);
            }
            if (tickets.size() == 0)
            {
                showEmpty();
            } else
            {
                hideEmpty();
                // The failure-ticket view is revealed only once the list has items.
                failureBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }
    };

    private void loadTickets()
    {
        // Sends the list type and the current page; the outcome is handled by the shared callback.
        AgencyApi.pageListCoupon(type, page, pageSize, false, getActivity(), callback);
    }

    /**
     * Inserts the ticket at the top of the list and redraws; a null ticket is ignored.
     */
    public void addTicket(Ticket ticket)
    {
        if (this == null || ticket == null)
        {
            return;
        }
        tickets.add(0, ticket);
        wrapperAdapter.notifyDataSetChanged();
    }

    public void removeTicket(Ticket ticket)
    {
        if (this == null || ticket == null)
        {
            return;
        }

        // Only the first ticket whose id matches, ignoring case, is removed. The break right after
        // remove is needed, because continuing the for-each after changing the list would throw
        // ConcurrentModificationException.
        for (Ticket t : tickets)
        {
            if (ticket.getId().equalsIgnoreCase(t.getId()))
            {
                tickets.remove(t);
                break;
            }
        }
        wrapperAdapter.notifyDataSetChanged();
    }

    public void updateTicket(Ticket ticket)
    {
        if (this == null || ticket == null)
        {
            return;
        }
        // Replaces the first ticket whose id matches, ignoring case, at the same position; with no
        // match the list is unchanged but still redrawn.
        for (int i = 0; i < tickets.size(); i++)
        {
            if (tickets.get(i).getId().equalsIgnoreCase(ticket.getId()))
            {
                tickets.set(i, ticket);
                break;
            }
        }
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logWarn("onActivityResult", "fragment");
        // A null result Intent, for example when the editor returns without setting one, is
        // ignored.
        if (data == null)
        {
            return;
        }
        switch (requestCode)
        {
            case REQUEST_CREATE_TICKET:
                // The ticket returned by CreateTicketActivity is passed to the host's
                // notifyTicketRemoved, which again requires a DiscountManagerActivity host.
                Ticket ticket = data.getParcelableExtra("intent_object");
                if (ticket != null)
                {
                    ((DiscountManagerActivity) getActivity()).notifyTicketRemoved(ticket);
                }
                break;
            default:
                break;
        }
    }
}
