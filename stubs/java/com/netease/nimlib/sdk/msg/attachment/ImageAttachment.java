// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.ImageAttachment: a picture kept at its local
// path (no upload, so no url) with its size.
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import java.io.File;

public class ImageAttachment implements MsgAttachment {

    private final String path;
    private final String fileName;
    private final String extension;
    private final int width;
    private final int height;

    public ImageAttachment(File file) {
        path = file.getPath();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        fileName = dot < 0 ? name : name.substring(0, dot);
        extension = dot < 0 ? "" : name.substring(dot + 1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public String getPath() {
        return path;
    }

    /** The picture is its own thumbnail. */
    public String getThumbPath() {
        return path;
    }

    /**
     * Always null in this stub, since nothing is uploaded, whereas the SDK's attachment gives the
     * file's url once it has been uploaded.
     */
    public String getUrl() {
        return null;
    }

    public String getFileName() {
        return fileName;
    }

    public String getExtension() {
        return extension;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + path + "\",\"w\":" + width + ",\"h\":" + height + "}";
    }
}
