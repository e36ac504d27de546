// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.AudioAttachment: a voice file kept at its local path, and its length.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class AudioAttachment implements MsgAttachment {

    private final String path;
    private final long duration;

    public AudioAttachment(File file, long duration) {
        this.path = file.getPath();
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + path + "\",\"dur\":" + duration + "}";
    }
}
