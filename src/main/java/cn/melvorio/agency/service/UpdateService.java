/*
 * Downloads a new APK for the version passed in an intent, shows progress as a notification, and
 * opens the system installer once the file arrives. A process-wide flag in Constant keeps a second
 * download from starting while one is running; the download callbacks set and clear it. Before
 * installing, the archive's package name and signing certificates are compared with the installed
 * app's, and a mismatch stops the install. The notification objects are built on the first
 * progress event and dropped when the service is destroyed.
 */
package cn.melvorio.agency.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import cn.melvorio.agency.R;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.Version;
import cn.melvorio.agency.util.AgencyApi;

import com.lzy.imagepicker.util.ProviderUtil;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends IntentService {

    /**
     * A fixed id, so each progress update replaces the same notification instead of posting a new
     * one.
     */
    private static final int notificationId = 189;
    private String downloadUrl;

    /**
     * Both are created lazily in downloadProgress and set back to null in onDestroy.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // The version arrives as a Parcelable extra under the key intent_object.
            Version version = intent.getParcelableExtra("intent_object");
            if (!Constant.DownLoadingApk) {
                downloadApk(version.getClientUrl());
            }
        }
    }

    private void downloadApk(String downloadUrl) {
        // Each download gets a file named from the current time in milliseconds (for example,
        // 12345 gives 12345.apk), so one download does not overwrite an earlier one.
        AgencyApi.fetchUrl(downloadUrl, this, new FileCallback(System.currentTimeMillis() + ".apk") {
            @Override
            public void onFinish() {
                super.onFinish();
                Constant.DownLoadingApk = false;
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // Set here when the request starts and cleared in onFinish, so the check in
                // onHandleIntent blocks only while a download is in flight.
                Constant.DownLoadingApk = true;
            }

            @Override
            public void onSuccess(Response<File> response) {
                String path = response.body().getAbsolutePath();
                // A failed check simply returns; no installer is opened.
                if (!isSignedLikeThisApp(path)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Needed because the activity is started from a service context rather than from
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apk;
                // From API 24 a file URI passed outside the app throws, so a FileProvider content
                // URI is used, with a read grant for the installer.
                if (Build.VERSION.SDK_INT >= 24) {
                    apk = FileProvider.getUriForFile(UpdateService.this, ProviderUtil.getFileProviderName(UpdateService.this), new File(path));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    apk = Uri.fromFile(new File(path));
                }
                // The package-archive MIME type routes the view intent to the system installer.
                intent.setDataAndType(apk, "application/vnd.android.package-archive");
                startActivity(intent);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // The fraction runs from 0 to 1, and the cast truncates; for example, 0.376 gives
                // 37.
                int progressdownLoaded = (int) (progress.fraction * 100);
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                }
                if (notificationBuilder == null) {
                    notificationBuilder = createNotificationBuilder();
                }
                notificationBuilder.setContentText(progressdownLoaded + "%");
                // A maximum of 100 matches the percentage scale, and false makes the bar
                // determinate rather than spinning.
                notificationBuilder.setProgress(100, progressdownLoaded, false);
                Notification notification = notificationBuilder.build();
                notificationManager.notify(notificationId, notification);
            }
        });
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, has this app's
     * package name, and has a signature set equal to the installed app's. Comparing sets ignores
     * the order of signatures. Any exception counts as a mismatch.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    private NotificationCompat.Builder createNotificationBuilder() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setTicker(getString(R.string.app_name) + "更新");
        notificationBuilder.setContentTitle("下载" + getString(R.string.app_name));
        // Wraps an empty intent, and setAutoCancel removes the notification when it is tapped.
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(pi);
        notificationBuilder.setAutoCancel(true);
        return notificationBuilder;
    }

    @Override
    public void onDestroy() {
        // Drops the lazily built notification objects along with the service.
        super.onDestroy();
        notificationManager = null;
        notificationBuilder = null;
    }
}
