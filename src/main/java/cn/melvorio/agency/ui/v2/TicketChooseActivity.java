/*
 * Shows the agency's coupon tickets in a paged, pull-to-refresh list where the user picks up to a
 * limit passed in by the caller, then returns the picked tickets through the activity result.
 * initView reads the incoming selection and limit and builds a header adapter and a ticket
 * adapter. initData stacks them in the DelegateAdapter. getNetDatas fills the shared tickets list
 * page by page. selectedTickets is changed by row clicks and read by row binding and the header.
 * Every change to the selection, the total or the list goes through refreshHeader so the header
 * counts stay in step.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ChooseTicketHeadBinding;
import cn.melvorio.agency.databinding.ChooseTicketItemBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.BaseSmartRecyclerActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.t;
import com.binaryfork.spanny.Spanny;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.e;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketChooseActivity extends BaseSmartRecyclerActivity {

    /**
     * Combines the header and the ticket list into the one RecyclerView adapter; the order they
     * are added in initData sets the header above the rows.
     */
    private DelegateAdapter layoutAdapter;

    private SingleItemAdapter<String> headerAdapter;

    private ListBindingAdapter<Ticket> ticketAdapter;

    /**
     * Backing list shared with ticketAdapter by reference, so adding to or clearing it followed by
     * notifyDataSetChanged is how rows change.
     */
    private List<Ticket> tickets;

    /**
     * Tickets the user has picked, seeded from the intent and returned unchanged in type when the
     * right-hand title button is pressed.
     */
    private List<Ticket> selectedTickets;

    /**
     * Selection limit from the intent; it defaults to 0 when the extra is absent, in which case
     * every tap on an unselected row only shows the limit toast.
     */
    private int maxSelect;

    /**
     * Total count reported by the server, bumped locally when a ticket is created so the header is
     * right without a refetch.
     */
    private int total;

    private String headerText = "";

    private String[] ticketTypes;

    /**
     * Tags the create-ticket launch so onActivityResult only handles results coming back from that
     * screen.
     */
    private static final int requestCode = 1908;

    @Override
    public void initView(ViewDataBinding binding) {
        super.initView(binding);
        this.binding.titleBar.tvTitle.setText(getString(R.string.tivket_choose));
        this.binding.tvRight.setVisibility(View.VISIBLE);
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        selectedTickets = (List<Ticket>) getIntent().getSerializableExtra("intent_object");
        maxSelect = getIntent().getIntExtra("intent_string_one", 0);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        layoutAdapter = new DelegateAdapter(virtualLayoutManager);
        this.binding.recyclerView.setLayoutManager(virtualLayoutManager);
        this.binding.recyclerView.setAdapter(layoutAdapter);
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        // The header binds the activity's headerText field, not the value passed here, so
        // refreshHeader can rewrite the field and a rebind shows the new text.
        headerAdapter = new SingleItemAdapter<String>(headerText, new t(), R.layout.choose_ticket_head) {
            @Override
            public void bindData(ViewDataBinding headerBinding, String headerText, int headerPos) {
                ChooseTicketHeadBinding chooseTicketHeadBinding = (ChooseTicketHeadBinding) headerBinding;
                chooseTicketHeadBinding.tvInfo.setText(TicketChooseActivity.this.headerText);
                chooseTicketHeadBinding.tvCreate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TicketChooseActivity.this, CreateTicketActivity.class);
                        intent.putExtra("intent_string_one", false);
                        // Started for a result so a newly created ticket can be added to the top
                        // of this list in onActivityResult.
                        startActivityForResult(intent, requestCode);
                    }
                });
            }
        };
        ticketAdapter = new ListBindingAdapter<Ticket>(tickets, new com.alibaba.android.vlayout.b.k(), R.layout.choose_ticket_item) {
            @Override
            public void bindData(ViewDataBinding ticketBinding, final Ticket ticket, int position) {
                final ChooseTicketItemBinding chooseTicketItemBinding = (ChooseTicketItemBinding) ticketBinding;
                chooseTicketItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // couponType indexes three parallel arrays (backgrounds, colours, ticketTypes), so
                // each type value needs an entry in all of them.
                chooseTicketItemBinding.llTop.setBackground(ContextCompat.getDrawable(TicketChooseActivity.this, MenuHelper.ticketBackgrounds[ticket.getCouponType()]));
                chooseTicketItemBinding.tvDesc.setTextColor(ContextCompat.getColor(TicketChooseActivity.this, MenuHelper.ticketColors[ticket.getCouponType()]));
                chooseTicketItemBinding.tvInfo.setTextColor(ContextCompat.getColor(TicketChooseActivity.this, MenuHelper.ticketColors[ticket.getCouponType()]));
                chooseTicketItemBinding.ivGift.setVisibility(View.GONE);
                chooseTicketItemBinding.tvName.setText(ticket.getCouponName());
                chooseTicketItemBinding.tvGiftValue.setVisibility(View.GONE);
                // Default info text is the type name; the type-0 case may overwrite it below.
                chooseTicketItemBinding.tvInfo.setText(ticketTypes[ticket.getCouponType()]);
                switch (ticket.getCouponType()) {
                    case 0:
                        // Type 0 value has the form "threshold-amount", e.g. "100-20" shows 20
                        // after the currency string and "满100使用" (usable once spending reaches
                        // 100); with no dash the type name stays as the info text.
                        String[] couponValue = ticket.getCouponValue().split("-");
                        if (couponValue != null && couponValue.length > 1) {
                            chooseTicketItemBinding.tvDesc.setText(new Spanny(TicketChooseActivity.this.getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(couponValue[1]));
                            chooseTicketItemBinding.tvInfo.setText(new StringBuilder().append("满").append(couponValue[0]).append("使用").toString());
                        }
                        break;
                    case 1:
                        // Discount value is shown with a half-size "折" suffix, e.g. "8.5" gives
                        // "8.5 折".
                        chooseTicketItemBinding.tvDesc.setText(new Spanny(ticket.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                        break;
                    case 2:
                        chooseTicketItemBinding.tvDesc.setText(new Spanny(TicketChooseActivity.this.getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(ticket.getCouponValue()));
                        break;
                    case 3:
                        chooseTicketItemBinding.ivGift.setVisibility(View.VISIBLE);
                        chooseTicketItemBinding.tvDesc.setText("");
                        chooseTicketItemBinding.tvGiftValue.setVisibility(View.VISIBLE);
                        // Gift tickets hide the amount text and show "价值…元", e.g. value 50 gives
                        // "价值50元".
                        chooseTicketItemBinding.tvGiftValue.setText(new StringBuilder().append("价值").append(ticket.getCouponValue()).append("元").toString());
                        break;
                }
                // Validity type 0 means a number of days after receipt; any other type shows the
                // content with underscores turned into slashes, e.g. "a_b" becomes "a/b".
                if (ticket.getValidityType() == 0) {
                    chooseTicketItemBinding.tvDateTime.setText(new StringBuilder().append("自领取之日起").append(ticket.getValidityContent()).append("天内有效").toString());
                } else {
                    chooseTicketItemBinding.tvDateTime.setText(new StringBuilder().append("有效期: ").append(ticket.getValidityContent().replace("_", "/")).toString());
                }
                // Rows are recycled, so the check state is set on every bind rather than only when
                // selected.
                if (isSelected(ticket.getId())) {
                    chooseTicketItemBinding.ivSelected.setSelected(true);
                } else {
                    chooseTicketItemBinding.ivSelected.setSelected(false);
                }
                chooseTicketItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle selection; with a limit of one, a new choice replaces the old one
                        if (isSelected(ticket.getId())) {
                            removeSelected(ticket.getId());
                            chooseTicketItemBinding.ivSelected.setSelected(false);
                        } else {
                            // Below the limit a tap just adds; e.g. with maxSelect 3 and two
                            // picked, the third tap is accepted and a fourth shows "最多选择3张优惠券".
                            if (selectedTickets.size() < maxSelect) {
                                selectedTickets.add(ticket);
                                chooseTicketItemBinding.ivSelected.setSelected(true);
                            } else {
                                if (maxSelect == 1) {
                                    selectedTickets.clear();
                                    selectedTickets.add(ticket);
                                    // Redraws every row so the previously chosen ticket loses its
                                    // check mark, since only the tapped row's binding is at hand
                                    // here.
                                    notifyDataSetChanged();
                                } else {
                                    showToast(new StringBuilder().append("最多选择").append(maxSelect).append("张优惠券").toString());
                                }
                            }
                        }
                        refreshHeader();
                    }
                });
            }
        };
    }

    @Override
    public void initListener() {
        this.binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_object", (Serializable) selectedTickets);
                // -1 is Activity.RESULT_OK; the picked list is returned under the same key it was
                // received with.
                setResult(-1, intent);
                finish();
            }
        });
        this.binding.refreshLayout.a(new e() {
            @Override
            public void a(h refreshLayout) {
                // isFinish is false while a request is in flight, so refresh or load-more gestures
                // during a load are ignored.
                if (isFinish) {
                    pageNo++;
                    // Load-more advances the page; onError steps it back so the same page is
                    // retried next time.
                    getNetDatas();
                }
            }

            @Override
            public void b(h refreshLayout) {
                if (isFinish) {
                    // Refresh restarts at page 1, which makes onSuccessResult clear the list
                    // before adding.
                    pageNo = 1;
                    getNetDatas();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adding the adapters here, after initView built them, is what puts them on screen.
        layoutAdapter.addAdapter(headerAdapter);
        layoutAdapter.addAdapter(ticketAdapter);
        this.binding.refreshLayout.a(0, 150, 1);
    }

    @Override
    protected void onActivityResult(int requestCodeParam, int resultCodeParam, Intent data) {
        super.onActivityResult(requestCodeParam, resultCodeParam, data);
        // Only the request code and a non-null data intent are checked before reading the created
        // ticket.
        if (data != null && requestCodeParam == requestCode) {
            Ticket ticket = data.getParcelableExtra("intent_object");
            if (ticket != null) {
                // The new ticket goes to the top and total grows by one, keeping the count as the
                // server would report it.
                tickets.add(0, ticket);
                ticketAdapter.notifyDataSetChanged();
                total++;
                refreshHeader();
                dismissNoData();
            }
        }
    }

    /**
     * Matches by id, ignoring case, rather than by object reference, so an incoming selected
     * ticket still counts once an equal-id ticket is fetched again.
     */
    private boolean isSelected(String id) {
        boolean isSelected = false;
        for (int i = 0; i < selectedTickets.size(); i++) {
            if (selectedTickets.get(i).getId().equalsIgnoreCase(id)) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    private void removeSelected(String id) {
        // Removes only the first match, stopping the loop so the removal doesn't shift the indices
        // still to be checked.
        for (int i = 0; i < selectedTickets.size(); i++) {
            if (selectedTickets.get(i).getId().equalsIgnoreCase(id)) {
                selectedTickets.remove(i);
                break;
            }
        }
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        AgencyApi.pageListCoupon(-11, pageNo, pageSize, false, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Re-enables gestures and ends any running refresh or load animation whether the
                // request succeeded or failed.
                isFinish = true;
                if (binding.refreshLayout.r())
                    binding.refreshLayout.h(0);
                if (binding.refreshLayout.q())
                    binding.refreshLayout.g(0);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                PageModel<Ticket> pageModel = JsonUtils.parseTicketPage(jsonResult.result.toString());
                List<Ticket> retTickets = pageModel.getData();
                if (retTickets != null) {
                    // Page 1 replaces the list; later pages append. A null data list leaves the
                    // rows as they were.
                    if (pageNo == 1) {
                        tickets.clear();
                    }
                    tickets.addAll(retTickets);
                    ticketAdapter.notifyDataSetChanged();
                }
                total = pageModel.getTotal();
                refreshHeader();
                // Load-more stays on only while fewer rows are held than the server total, e.g. 20
                // of 25 allows another page and 25 of 25 stops it.
                if (tickets.size() < pageModel.getTotal()) {
                    binding.refreshLayout.a(true);
                } else {
                    binding.refreshLayout.a(false);
                }
                if (tickets.size() == 0) {
                    showNoDataView();
                } else {
                    dismissNoData();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isFinish = false;
            }
        });
    }

    private void refreshHeader() {
        // Rebuilds the header line as available count, limit and picked count, e.g.
        // "可供选择卡券25张,最多选择3张,已选择1张".
        headerText = "可供选择卡券" + total + "张,最多选择" + maxSelect + "张,已选择" + selectedTickets.size() + "张";
        headerAdapter.notifyDataSetChanged();
    }
}
