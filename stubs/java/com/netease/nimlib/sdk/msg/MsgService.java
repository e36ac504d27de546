// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.MsgService: no server; messages are kept in memory in
// this process, with the recent sessions and their unread counts. receiveMessage and receiveCustomNotification
// stand for the server delivering a message or a notice from another account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    private MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    public void registerIMMessageFilter(IMMessageFilter messageFilter) {
        filter = messageFilter;
    }

    /**
     * No network here: the message is only stored and its status observers told, and the resend
     * flag is ignored, whereas the SDK sends the message to the server.
     */
    public AbortableFuture<Void> sendMessage(IMMessage message, boolean resend) {
        store(message, false);
        MsgServiceObserve.tell(observe().statusObservers, message);
        return new AbortableFuture<>(200, null);
    }

    public AbortableFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(message, true);
        if (notify) {
            MsgServiceObserve.tell(observe().receiveObservers, Collections.singletonList(message));
        }
        return new AbortableFuture<>(200, null);
    }

    /** A message from the account message.getSessionId() arrives; a custom attachment comes through the parser as on the wire. */
    public void receiveMessage(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setFromAccount(message.getSessionId());
        UserService users = NIMClient.getService(UserService.class);
        users.fetchUserInfo(Collections.singletonList(message.getSessionId())); // the server stamps the sender's nick from its profile
        NimUserInfo from = users.getUserInfo(message.getSessionId());
        message.setFromNick(from == null ? message.getSessionId() : from.getName());
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(true)));
        }
        if (filter != null && filter.shouldIgnore(message)) {
            return;
        }
        store(message, true);
        MsgServiceObserve.tell(observe().receiveObservers, Collections.singletonList(message));
    }

    /** A notice from another account arrives. */
    public void receiveCustomNotification(CustomNotification notification) {
        MsgServiceObserve.tell(observe().notificationObservers, notification);
    }

    private void store(IMMessage message, boolean unread) {
        if (indexOf(message) < 0) {
            messages.add(message);
        }
        RecentContact contact = recents.remove(message.getSessionId());
        if (contact == null) {
            contact = new RecentContact(message.getSessionId(), message.getSessionType());
        }
        recents.put(message.getSessionId(), contact);
        contact.setLastMessage(message);
        if (unread && !message.getSessionId().equals(chattingAccount)) {
            contact.setUnreadCount(contact.getUnreadCount() + 1);
        }
        observe().tellRecentChanged(contact);
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    public void updateIMMessage(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        }
    }

    /** Up to limit messages of the anchor's session before the anchor, oldest first when asc. */
    public AbortableFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        // The direction argument is ignored, so this always returns messages up to the anchor,
        // whereas the SDK can also return messages newer than the anchor.
        if (anchor == null) {
            return new AbortableFuture<>(414, null);
        }
        List<IMMessage> result = before(anchor, null);
        result = new ArrayList<>(result.subList(Math.max(0, result.size() - limit), result.size()));
        if (!asc) {
            Collections.reverse(result);
        }
        return new AbortableFuture<>(200, result);
    }

    /** Up to limit messages of the given type in the anchor's session, newest first; an anchor at time 0 starts from the newest. */
    public AbortableFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> result = before(anchor, type);
        Collections.reverse(result);
        return new AbortableFuture<>(200, new ArrayList<>(result.subList(0, Math.min(limit, result.size()))));
    }

    private List<IMMessage> before(IMMessage anchor, MsgTypeEnum type) {
        int end = indexOf(anchor);
        if (end < 0) {
            end = messages.size();
        }
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages.subList(0, end)) {
            if (message.getSessionId().equals(anchor.getSessionId())
                    && (anchor.getTime() == 0 || message.getTime() <= anchor.getTime())
                    && (type == null || message.getMsgType() == type)) {
                result.add(message);
            }
        }
        return result;
    }

    /** The file is on this device already, or it fails: there is no file server. */
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        String path = null;
        if (message.getAttachment() instanceof ImageAttachment) {
            path = ((ImageAttachment) message.getAttachment()).getPath();
        } else if (message.getAttachment() instanceof AudioAttachment) {
            path = ((AudioAttachment) message.getAttachment()).getPath();
        }
        boolean found = path != null && new File(path).exists();
        message.setAttachStatus(found ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        MsgServiceObserve.tell(observe().statusObservers, message);
        return new AbortableFuture<>(found ? 200 : 404, null);
    }

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        if (recents.containsKey(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact contact = recents.get(account);
        if (contact != null && contact.getUnreadCount() > 0) {
            contact.setUnreadCount(0);
            observe().tellRecentChanged(contact);
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : recents.values()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    /** The sessions, newest first. */
    public AbortableFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>(recents.values());
        Collections.sort(result, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return new AbortableFuture<>(200, result);
    }

    public void deleteRecentContact(RecentContact contact) {
        recents.remove(contact.getContactId());
    }
}
