// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.model.QueryDirectionEnum: history queries go toward older messages.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
