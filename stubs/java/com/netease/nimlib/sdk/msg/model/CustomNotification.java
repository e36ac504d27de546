// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.model.CustomNotification: a notice pushed by the server
// (here delivered through MsgService.receiveCustomNotification).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private final String fromAccount;
    private final String content;

    public CustomNotification(String fromAccount, String content) {
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }
}
