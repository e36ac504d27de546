// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.constant.AttachStatusEnum: whether a message's file is on this device.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferred, fail
}
