/*
 * Carries a gift message's type, content, url and the sender's userAvater and userName. As a
 * NetEase IM MsgAttachment, it turns itself into the JSON string carried by a custom message.
 */
package cn.melvorio.agency.model.chat;

import cn.melvorio.agency.util.JsonUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 礼物消息附件; sent as {"type": 1, "data": ...}, read back by CustomParser.
 */
public class GiftAttachment implements MsgAttachment {
    private String type;
    private String content;
    private String url;
    private String userAvater;
    private String userName;

    public GiftAttachment() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserAvater() {
        return userAvater;
    }

    public void setUserAvater(String userAvater) {
        this.userAvater = userAvater;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toJson(boolean send) {
        // Builds the envelope by plain string concatenation. The type value comes from
        // CustomParser.giftAttach, and data holds whatever JsonUtils.toJsonString produces for
        // this bean.
        return "{\"type\":" + CustomParser.giftAttach + ",\"data\":" + JsonUtils.toJsonString(this) + "}";
    }
}
