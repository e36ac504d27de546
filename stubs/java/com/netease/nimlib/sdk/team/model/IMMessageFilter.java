// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.team.model.IMMessageFilter: drops received messages it picks out.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {

    boolean shouldIgnore(IMMessage message);
}
