/*
 * Lists the videos the media store holds on external storage, most recently modified first,
 * copying each row's display name, file path and duration into a VideoInfo.
 */
package cn.melvorio.agency.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.melvorio.agency.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoScanner {

    public static List<VideoInfo> getLocalVideos(Context context) {
        List<VideoInfo> videoInfos = new ArrayList<>();
        String[] mediaColumns = {
                MediaStore.Video.Media.DURATION
                , MediaStore.Video.Media.DATA
                , MediaStore.Video.Media.DISPLAY_NAME};

        ContentResolver contentResolver = context.getContentResolver();
        // With no selection every row is returned; DATE_MODIFIED desc puts the most recently
        // changed videos first.
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " desc");

        // A null cursor skips both the loop and the close, yielding an empty list.
        while (cursor != null && cursor.moveToNext()) {
            String videoName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            // Duration is stored as the media store reports it, in milliseconds.
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));

            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setName(videoName);
            videoInfo.setPath(videoPath);
            videoInfo.setDuration(duration);
            videoInfos.add(videoInfo);
        }
        if (cursor != null) {
            cursor.close();
        }
        return videoInfos;
    }
}
