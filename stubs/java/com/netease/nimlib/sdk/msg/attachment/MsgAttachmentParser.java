// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser: turns a custom attachment's text back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String attach);
}
