/*
 * Carries a system message's title, content, logo and an Action. As a NetEase IM MsgAttachment, it
 * turns itself into the JSON string carried by a custom message.
 */
package cn.melvorio.agency.model.chat;

import cn.melvorio.agency.util.JsonUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 系统消息附件; carried as {"type": 2, "data": ...}, read back by CustomParser.
 */
public class SysAttachment implements MsgAttachment {
    private String title;
    private String content;
    private String logo;
    /**
     * Holds the Action object as set, not a copy, and is null when never set.
     */
    private Action action;

    public SysAttachment() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public String toJson(boolean send) {
        // Uses the same concatenated type and data envelope as GiftAttachment, with
        // CustomParser.systemMsgAttach as the type value.
        return "{\"type\":" + CustomParser.systemMsgAttach + ",\"data\":" + JsonUtils.toJsonString(this) + "}";
    }
}
