// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.MsgAttachment: what a message carries besides its text.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
