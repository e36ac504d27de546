// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.MessageBuilder: builds messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;

/**
 * Builds messages stamped with the current time, setting the sender to the account AuthService
 * reports and the nickname to that account's UserService name, or to the account itself when no
 * name is found; when logged out both stay null. createEmptyMessage sets no sender at all.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return build(new IMMessage(sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis(), text, null));
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return build(new IMMessage(sessionId, sessionType, MsgTypeEnum.image, System.currentTimeMillis(), null,
                new ImageAttachment(file)));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return build(new IMMessage(sessionId, sessionType, MsgTypeEnum.audio, System.currentTimeMillis(), null,
                new AudioAttachment(file, duration)));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return build(new IMMessage(sessionId, sessionType, MsgTypeEnum.custom, System.currentTimeMillis(), content,
                attachment));
    }

    /** A message that is only a place in time, used as a query anchor. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage(sessionId, sessionType, null, time, null, null);
    }

    private static IMMessage build(IMMessage message) {
        String account = NIMClient.getService(AuthService.class).getAccount();
        message.setFromAccount(account);
        NimUserInfo self = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        message.setFromNick(self == null ? account : self.getName());
        return message;
    }
}
