// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.team.constant.TeamFieldEnum: the team field the app checks.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    ICON
}
