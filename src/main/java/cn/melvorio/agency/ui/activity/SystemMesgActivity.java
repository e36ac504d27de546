/*
 * Shows the system-message conversation with one chat account as a list with the newest message at
 * the top, and opens detail screens when its items are tapped. History is fetched from the NIM
 * message service in pages of pageSize. The first page is anchored at the current time, and each
 * later page at the oldest loaded message. An observer puts incoming messages from the
 * Constant.UUID account at the head of the same messages list. The messages and unreadMessages
 * lists and mhandler are handed to ImMessageAdapter, and messages posted to mhandler come back
 * through handleMessage, which starts the order, bill or activity detail screens.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ImMessageAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.customview.MessageLoadMore;
import cn.melvorio.agency.databinding.SystemMessageBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.model.activity.IntroduceForm;
import cn.melvorio.agency.model.activity.OneYuanHelpForm;
import cn.melvorio.agency.model.ticket.DiscountTicketForm;
import cn.melvorio.agency.ui.v2.ActiveDetailActivity;
import cn.melvorio.agency.ui.v2.BuyGiftDetailActivity;
import cn.melvorio.agency.ui.v2.OrderDetailActivityV3;
import cn.melvorio.agency.ui.v2.PinCourseDetailActivity3;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailActivity;
import cn.melvorio.agency.ui.v2.active.IntroduceDetailActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpDetailActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;

import com.h.a.a.c.c_2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SystemMesgActivity extends BaseActivity {

    /**
     * Cast from the binding given to initView; supplies the title bar and the systemRecycle list.
     */
    private SystemMessageBinding binding;
    /**
     * Built in initView around ImMessageAdapter and set as the adapter of systemRecycle, so every
     * change notification for the list goes through it.
     */
    private c_2 adapter;
    /**
     * 上拉加载
     */
    private MessageLoadMore loadMore;
    /**
     * 聊天账号
     */
    private String chatAccount;
    /**
     * 消息集合
     */
    private List<IMMessage> messages;
    /**
     * 是否有更多历史记录可以加
     */
    private boolean hasMoreHistory = false;
    /**
     * Messages requested per history query; a page shorter than this is taken as the end of
     * history.
     */
    private int pageSize = 18;
    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoad = true;
    /**
     * 是正在加载
     */
    private boolean isLoadingMore = false;

    /**
     * 是否可以打开详情
     */
    private boolean canOpenDetail = true;
    /**
     * 未读消息
     */
    private List<IMMessage> unreadMessages = new ArrayList<>();


    /**
     * Messages arrive here through mhandler, which is passed to ImMessageAdapter; msg.what selects
     * which detail screen to open.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //订单详情
            case Constant.SYSTEM_MESSAGE_OHTERTYPE_DETAIL:
                // The order number travels in msg.obj, while the other two cases read their values
                // from the message bundle.
                String orderNo = (String) msg.obj;
                Intent intent = new Intent(this, OrderDetailActivityV3.class);
                intent.putExtra("intent_string_one", orderNo);
                startActivity(intent);
                break;
            //跳转账单详情
            case Constant.SYSTEM_MESSAGE_BILL_DETAIL:
                try {
                    Bundle inbundle = msg.getData();
                    final String billName = inbundle.getString("intent_string_one");
                    final String billId = inbundle.getString("intent_string_two");
                    // A null or non-numeric id makes parseInt throw, and the catch below then
                    // drops the tap without opening anything.
                    int id = Integer.parseInt(billId);
                    Intent billIntent = new Intent(this, BillDetailActivity.class);
                    billIntent.putExtra("intent_string_one", id);
                    billIntent.putExtra("intent_string_two", billName);
                    startActivity(billIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            //跳转活动详情
            case Constant.SYSTEM_MESSAGE_ACTIVITY_DETAIL:
                try {
                    Bundle courseBundle = msg.getData();
                    final String courseName = courseBundle.getString("intent_string_one");
                    final String courseId = courseBundle.getString("intent_string_two");
                    int id = Integer.parseInt(courseId);
                    // canOpenDetail is false while a detail request is in flight, so a second tap
                    // during that time is ignored, not queued.
                    if (canOpenDetail) {
                        openDetail(courseName, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Handled messages are still passed on to the base class.
        return super.handleMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (SystemMessageBinding) viewDataBinding;
        loadMore = new MessageLoadMore(this);
        // The account from the launching intent is the P2P session id for every query, the unread
        // reset and the chatting-account calls below.
        chatAccount = getIntent().getStringExtra("intent_string_one");
        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class)
                .getUserInfo(chatAccount);
        binding.titleBar.tvTitle.setText(nimUserInfo.getName());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.systemRecycle.setLayoutManager(mLayoutManager);
        // An existing list is kept, so the adapter and the history callback keep sharing the same
        // instance.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        //注册监听 true表示接受消息，false表示注销接受消息
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        ImMessageAdapter imMessageAdapter = new ImMessageAdapter(this, mhandler, nimUserInfo,
                messages, unreadMessages, R.layout.system_message_item);
        // ImMessageAdapter holds the shared messages and unreadMessages lists, so later changes to
        // them only need a notify call on this adapter.
        adapter = new c_2(imMessageAdapter);
        adapter.a(loadMore);

        binding.systemRecycle.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The callback body only starts a load when none is running and the last page was full.
        adapter.a(new c_2.a_2() {
            @Override
            public void a() {
                if (!isLoadingMore && hasMoreHistory) {
                    // The flag is set before the delay, so triggers that come during the
                    // one-second wait or the query do nothing.
                    isLoadingMore = true;
                    loadMore.startLoading();
                    mhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The list runs newest first, so its last element is the oldest loaded
                            // message and older history is queried from there; with an empty list
                            // the anchor stays null.
                            IMMessage anchor = null;
                            if (messages.size() != 0) {
                                anchor = messages.get(messages.size() - 1);
                            }
                            loadHistory(anchor);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //以当前时间的空消息为锚点，向前查询历史消息
        IMMessage message = MessageBuilder.createEmptyMessage(chatAccount,
                SessionTypeEnum.P2P, System.currentTimeMillis());
        loadHistory(message);
    }

    private void loadHistory(IMMessage anchor) {
        // Pages go back in time from the anchor, and the final argument makes a page come back
        // oldest first, which is why it is reversed before being appended.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor,
                QueryDirectionEnum.QUERY_OLD, pageSize, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // On failure the loading flags are reset, but hasMoreHistory and
                        // isFirstLoad keep their values; after a failed first load hasMoreHistory
                        // is still false, so no further page is requested.
                        if (code != 200 || exception != null) {
                            loadMore.finishLoading();
                            isLoadingMore = false;
                            return;
                        }
                        //去除首次已经存在并多次加载的消息
                        if (messages.size() > 0 && isFirstLoad) {
                            for (IMMessage imMessage : result) {
                                int index = 0;
                                Iterator<IMMessage> iterator = messages.iterator();
                                while (iterator.hasNext()) {
                                    IMMessage contactInfo = iterator.next();
                                    if (contactInfo.isTheSame(imMessage)) {
                                        // Removal is by the index counted alongside the iterator,
                                        // and the loop breaks at once, so the iterator is not used
                                        // after the list changes.
                                        messages.remove(index);
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                        //反转一下list，保证是由新到老
                        Collections.reverse(result);
                        // Each page is older than everything already loaded, so it goes at the end
                        // of the list.
                        messages.addAll(result);
                        if (isFirstLoad) {
                            isFirstLoad = false;
                        }
                        adapter.notifyDataSetChanged();

                        //返回条数满一页才认为还有更多历史记录
                        if (result.size() >= pageSize) {
                            hasMoreHistory = true;
                        } else {
                            hasMoreHistory = false;
                        }
                        loadMore.finishLoading();
                        isLoadingMore = false;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this P2P session as the one being viewed while the screen is in front.
        NIMClient.getService(MsgService.class).setChattingAccount(chatAccount, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the viewed session to none once the screen leaves the front, undoing the call in
        // onResume.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The session's unread count is reset each time the screen stops.
        NIMClient.getService(MsgService.class).clearUnreadCount(chatAccount, SessionTypeEnum.P2P);
        //将未读的系统消息标记为已读
        if (unreadMessages != null && unreadMessages.size() > 0) {
            for (IMMessage message : unreadMessages) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("system_message_isread", true);
                // A new map holding only the read flag is set on each message, and updateIMMessage
                // then saves it in local storage.
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in initView so incoming messages no longer reach this
        // activity.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    /**
     * 消息接收观察者
     */
    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {

            handleMessages(messages);

        }

        public void handleMessages(List<IMMessage> messages) {
            // Logs the batch size and then each message's session id, for diagnostics only.
            LogUtils.logWarn("observersystem", messages.size() + "");
            for (IMMessage message : messages) {
                String fromAccount = message.getFromAccount();
                LogUtils.logWarn("message", message.getSessionId());
                // Only messages sent from the Constant.UUID account are shown; others in the batch
                // are skipped.
                if (fromAccount.equals(Constant.UUID)) {
                    addNewMessage(message);
                }
            }
        }
    };

    /**
     * 添加新消息到聊天列表
     *
     * @param message 消息
     */
    private void addNewMessage(final IMMessage message) {
        // The insert is posted on mhandler with a 100 ms delay rather than done inside the
        // observer callback.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //列表在顶部时，保持停留在顶部
                if (((LinearLayoutManager) binding.systemRecycle.getLayoutManager())
                        .findFirstVisibleItemPosition() == 0) {
                    ((LinearLayoutManager) binding.systemRecycle.getLayoutManager()).
                            scrollToPositionWithOffset(0, 0);
                }
                // Index 0 holds the newest message, so a new one goes there and only that single
                // insertion is notified.
                messages.add(0, message);
                adapter.notifyItemInserted(0);
            }
        }, 100);
    }

    /**
     * The id from the message picks one of six detail kinds. Each case fetches details for
     * courseName, parses the result into a form object and opens its screen with request code 114.
     * Ids outside 1 to 6 do nothing and leave canOpenDetail true.
     */
    private void openDetail(String courseName, int id) {
        switch (id) {
            case 1://主题办课
                // onStart clears canOpenDetail and onFinish sets it again, so taps are blocked for
                // as long as the request runs.
                AgencyApi.getPinCourseDetail(courseName, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOpenDetail = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOpenDetail = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult jsonResult) {
                        // The JSON result is parsed into a CourseForm and passed to the detail
                        // screen as the intent_object extra.
                        CourseForm courseForm = JsonUtils.parseObject(jsonResult.result.toString(), CourseForm.class);
                        Intent intent = new Intent(SystemMesgActivity.this, PinCourseDetailActivity3.class);
                        intent.putExtra("intent_object", courseForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 2://团购办课
                // Same pattern as case 1, with the group-purchase detail request and screen.
                AgencyApi.getPinJoinDetail(courseName, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOpenDetail = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOpenDetail = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult jsonResult) {
                        CourseForm courseForm = JsonUtils.parseObject(jsonResult.result.toString(), CourseForm.class);
                        Intent intent = new Intent(SystemMesgActivity.this, TeamDiscountDetailActivity.class);
                        intent.putExtra("intent_object", courseForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 3://买赠办课
                // Same pattern as case 1, with the buy-and-gift detail request and screen.
                AgencyApi.getBuyAndGiftDetail(courseName, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOpenDetail = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOpenDetail = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult jsonResult) {
                        CourseForm courseForm = JsonUtils.parseObject(jsonResult.result.toString(), CourseForm.class);
                        Intent intent = new Intent(SystemMesgActivity.this, BuyGiftDetailActivity.class);
                        intent.putExtra("intent_object", courseForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 4://优惠活动
                AgencyApi.getCouponGrantDetail(courseName, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOpenDetail = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOpenDetail = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult jsonResult) {
                        // The coupon grant result is parsed into a DiscountTicketForm instead of a
                        // CourseForm.
                        DiscountTicketForm discountTicketForm = JsonUtils.parseObject(jsonResult.result.toString(), DiscountTicketForm.class);
                        Intent intent = new Intent(SystemMesgActivity.this, ActiveDetailActivity.class);
                        intent.putExtra("intent_object", discountTicketForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 5://推广助学
                AgencyApi.getIntroduceDetail(courseName, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOpenDetail = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOpenDetail = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult jsonResult) {
                        // The introduce detail is parsed into an IntroduceForm for the introduce
                        // detail screen.
                        IntroduceForm introduceForm = JsonUtils.parseObject(jsonResult.result.toString(), IntroduceForm.class);
                        Intent intent = new Intent(SystemMesgActivity.this, IntroduceDetailActivity.class);
                        intent.putExtra("intent_object", introduceForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            case 6://一元助学
                AgencyApi.getScholarshipDetail(courseName, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        canOpenDetail = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        canOpenDetail = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult jsonResult) {
                        // The scholarship detail is parsed into a OneYuanHelpForm and shown on the
                        // one-yuan help screen.
                        OneYuanHelpForm introduceForm = JsonUtils.parseObject(jsonResult.result.toString(), OneYuanHelpForm.class);
                        Intent intent = new Intent(SystemMesgActivity.this, OneYuanHelpDetailActivity.class);
                        intent.putExtra("intent_object", introduceForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
        }
    }
}
