/*
 * Keeps the recent-chat list from the NIM SDK, sorted with four pinned system accounts first in a
 * fixed order and all other contacts newest first. A full load starts in onFirstVisible, which
 * queries the SDK after a 250 ms delay and replaces the list. Incremental lists come in through
 * postRecentContacts and are batched into one handler message, which merges them by contact id and
 * session type. Both paths recount the unread total, re-sort, refresh the adapter, report the
 * total to MainActivity and update the empty view. The list object in recentContacts is the one
 * passed to the adapter, so it is changed in place and never reassigned once created.
 */
package cn.melvorio.agency.ui.fragment2;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.RecentContactAdapter;
import cn.melvorio.agency.databinding.MessageBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.SafeHandler;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageFragment extends LazyFragment {


    private static final int MSG_REFRESH_ADAPTER = 3;
    private static final int MSG_REFRESH_LIST = 2;
    // System accounts, pinned to the top in this order
    private static final List<String> PRIORITY_CONTACT_IDS = Arrays.asList("xks_order", "xks_activity", "xks_bill", "xks_system");
    // Pinned system accounts first, all other contacts newest first
    private static Comparator<RecentContact> RECENT_CONTACT_ORDER = new Comparator() {
        // The comparator is declared raw, so compare takes Objects and casts them back to
        // RecentContact before delegating.
        @Override
        public int compare(Object o1, Object o2) {
            RecentContact recentContactA = (RecentContact) o1;
            RecentContact recentContactB = (RecentContact) o2;
            return compareRecentContacts(recentContactA, recentContactB);
        }
        public int compareRecentContacts(RecentContact recentContactA, RecentContact recentContactB) {
            // Starts at -1 so that, when only A is pinned, A sorts first without a separate
            // assignment.
            int priority = -1;
            if (PRIORITY_CONTACT_IDS.contains(recentContactA.getContactId()) && PRIORITY_CONTACT_IDS.contains(recentContactB.getContactId())) {
                // Both pinned, so the result is their index difference: xks_order (0) against
                // xks_bill (2) gives -2, putting xks_order first.
                priority = PRIORITY_CONTACT_IDS.indexOf(recentContactA.getContactId()) - PRIORITY_CONTACT_IDS.indexOf(recentContactB.getContactId());
            } else if (PRIORITY_CONTACT_IDS.contains(recentContactA.getContactId()) || PRIORITY_CONTACT_IDS.contains(recentContactB.getContactId())) {
                // Exactly one is pinned; if it is B, return 1 so B sorts ahead of A.
                if (!PRIORITY_CONTACT_IDS.contains(recentContactA.getContactId())) {
                    priority = 1;
                }
            } else {
                // Neither is pinned, so a larger time sorts first: A at 5000 against B at 3000
                // gives a diff of 2000 and returns -1. Only the sign of the difference is
                // returned.
                long diff = recentContactA.getTime() - recentContactB.getTime();
                if (diff == 0L) {
                    priority = 0;
                } else if (diff > 0L) {
                    priority = -1;
                } else {
                    priority = 1;
                }
            }
            return priority;
        }

    };
    private RecentContactAdapter adapter;
    private MessageBinding messageBinding;
    private boolean firstLoad3 = true;
    private List<RecentContact> recentContacts;
    private boolean refreshing = false;
    // Contacts posted while a refresh message is queued, merged when that message is handled
    private final List<RecentContact> pendingRecentContacts = new ArrayList<>();
    /**
     * Handles the two refresh messages on the handler's thread, so merging, sorting and adapter
     * updates happen there.
     */
    private SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_REFRESH_LIST: {
                    LogUtils.logDebug("mesgfragment","refresh");
                    // message.obj is the pendingRecentContacts list itself, so it is copied and
                    // then cleared; contacts posted after this point start a new batch and a new
                    // message.
                    List<RecentContact> recents = new ArrayList<>((List<RecentContact>) message.obj);
                    ((List<RecentContact>) message.obj).clear();
                    for (RecentContact recent1 : recents) {

                        // Any existing entry with the same contact id and session type is removed,
                        // and the incoming one is appended. The sort below fixes its position. A
                        // contact repeated within one batch ends up once, holding its last
                        // version.
                        int removeRecentIndex = -1;
                        for (int i = 0; i < recentContacts.size(); ++i) {
                            RecentContact recent2 = recentContacts.get(i);
                            if (recent1.getContactId().equals(recent2.getContactId()) && recent1.getSessionType() == recent2.getSessionType()) {
                                removeRecentIndex = i;
                                break;
                            }
                        }
                        if (removeRecentIndex >= 0) {
                            recentContacts.remove(removeRecentIndex);
                        }
                        recentContacts.add(recent1);
                    }
                    // The unread total counts the whole merged list, not only the contacts in this
                    // batch.
                    int unreadTotal = 0;
                    for (RecentContact beans : recentContacts
                            ) {
                        unreadTotal += beans.getUnreadCount();
                    }
                    sortContacts(recentContacts);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // getActivity is null once the fragment is detached. The cast assumes the host
                    // is MainActivity.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).setUnreadCount(unreadTotal);
                    }
                    updateEmptyState();

                }
                break;
                // Only redraws the current list and updates the empty view, with no merge or
                // re-sort.
                case MSG_REFRESH_ADAPTER:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateEmptyState();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // The list is created here if onAttach has not already done so, and that same object goes
        // to the adapter, which is why later updates only mutate it.
        messageBinding = (MessageBinding) binding;
        messageBinding.messageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (recentContacts == null) {
            recentContacts = new ArrayList<>();
        }
        adapter = new RecentContactAdapter(getActivity(), recentContacts, R.layout.fragment_message_item);

        messageBinding.messageRecycler.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.logDebug("onAttach", "MessageFragment");
        if (recentContacts == null) {
            LogUtils.logDebug("onAttach conversationList", "conversationList");

            recentContacts = new ArrayList<>();
        }
    }

    @Override
    public void onFirstVisible() {
        // Skips a new query while the refreshing flag is set.
        if (!refreshing) {
            loadRecentContacts();
        }
    }

    /**
     * Ignored when Constant.UUID is empty. While a refresh message is still queued, further lists
     * are collected and merged when that message is handled.
     */
    public void postRecentContacts(List<RecentContact> recentContacts) {
        if (!TextUtils.isEmpty(Constant.UUID)) {
            // Contacts are added to the shared pending list. A message is sent only when none is
            // queued, so several calls before it is handled land in one batch; two calls with
            // three and two contacts produce one merge of five.
            pendingRecentContacts.addAll(recentContacts);
            if (!messageHandler.hasMessages(MSG_REFRESH_LIST)) {
                Message refreshMessage = Message.obtain();
                refreshMessage.obj = pendingRecentContacts;
                refreshMessage.what = MSG_REFRESH_LIST;
                messageHandler.sendMessage(refreshMessage);
            }
        }
    }

    private void loadRecentContacts() {

        // The query is posted through the message handler with a 250 ms delay, so its result is
        // applied on that handler's thread.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                NIMClient.getService(MsgService.class)
                        .queryRecentContacts()
                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                            @Override
                            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                handleQueryResult(code, recents, e);
                            }

                            public void handleQueryResult(int code, List<RecentContact> recents, Throwable e) {
                                // Any result code other than 200, or a null list, leaves the
                                // current list, unread count and visibility unchanged.
                                if (code != 200 || recents == null) {

                                    return;
                                }
                                // The flag is set for the duration of the update, so
                                // onFirstVisible skips starting another load while it is true.
                                refreshing = true;
                                // A full load replaces the list contents in place rather than
                                // merging like the message path.
                                recentContacts.clear();
                                recentContacts.addAll(recents);
                                sortContacts(recentContacts);
                                int totalUnread = 0;
                                for (RecentContact contact : recentContacts
                                        ) {
                                    totalUnread += contact.getUnreadCount();
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).setUnreadCount(totalUnread);
                                }
                                refreshing = false;
                                // The list is only revealed once the first query has returned
                                if (firstLoad3) {
                                    // messageBinding must already be set by initView when the
                                    // first result arrives.
                                    messageBinding.messageRecycler.setVisibility(View.VISIBLE);

                                    firstLoad3 = false;
                                }
                                updateEmptyState();
                            }
                        });
            }
        }, 250);
    }

    /**
     * showEmpty and hideEmpty are inherited from LazyFragment, and this check is run after each
     * path that changes the list or redraws it.
     */
    private void updateEmptyState() {
        if (recentContacts.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    private void sortContacts(List<RecentContact> recentContacts) {
        // An empty list skips sorting. For non-empty lists, Collections.sort is stable, so
        // contacts that compare equal keep their current order.
        if (recentContacts.size() == 0) {
            return;
        }
        Collections.sort(recentContacts, RECENT_CONTACT_ORDER);
    }
}
