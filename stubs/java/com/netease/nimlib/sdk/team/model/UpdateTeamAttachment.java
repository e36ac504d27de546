// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.team.model.UpdateTeamAttachment: a team-change notice and the fields it changed.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateTeamAttachment implements MsgAttachment {

    protected final Map<TeamFieldEnum, Object> updatedFields = new HashMap<>();

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }
}
