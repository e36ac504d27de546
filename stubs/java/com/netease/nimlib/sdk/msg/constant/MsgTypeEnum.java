// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.constant.MsgTypeEnum: the message kinds the app tells apart.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, location, file, custom
}
