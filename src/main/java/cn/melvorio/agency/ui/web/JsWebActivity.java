/*
 * Hosts a web page in a bridge-enabled WebView, registering a JSApi so page scripts call into this
 * activity, while the activity calls page handlers such as onKeyboardShow, getRichEditorContent,
 * getCourseShareInfo and insertImage. initView reads the intent extras and configures views and
 * the WebView, then initData loads the URL. Image insertion flows from the page's chooseImage to
 * insertImage, then onActivityResult uploads the first picked image and onSuccess hands its URL
 * back to the page. A location listener stores one fix into jsLocation for the page to query, and
 * sharing builds a share action from data the page returns.
 */
package cn.melvorio.agency.ui.web;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import runtime.permission.Permissions;

import cn.melvorio.agency.R;
import cn.melvorio.agency.WindowResizeHelper;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.databinding.JsWebBinding;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.js.JsLocation;
import cn.melvorio.agency.model.js.JsShare;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.LoginActivity;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.h;
import com.umeng.socialize.media.k;

import java.util.ArrayList;

import wendu.dsbridge.OnReturnValue;

public class JsWebActivity extends BaseActivity implements DownloadListener, UMShareListener {
    /**
     * Request code matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQ_PICTURE = 197;
    private JsWebBinding binding;
    /**
     * Initial page address; its host also decides which clicked links stay inside this WebView.
     */
    private String url = "";
    private int type;
    public static final int EDITOR = 1;
    /**
     * Editor starting content from the intent, handed to the page through JSApi.loadEditContent.
     */
    private String desc = "";
    private boolean showShare = false;
    private AlertDialog alertDialog;
    /**
     * Set while an upload runs: onActivityResult shows the upload dialog before onResume runs, and
     * without this flag onResume would dismiss it at once.
     */
    private boolean uploading = false;
    /**
     * Filled by the listener below and read by JSApi.getLocation; it is returned as the same
     * instance, not copied.
     */
    private JsLocation jsLocation = new JsLocation();
    private TencentLocationListener listener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
            // Coordinates are copied only when the callback's code is 0; any other code leaves the
            // previous values in place.
            if (i == 0) {
                jsLocation.setLat(tencentLocation.getLatitude());
                jsLocation.setLon(tencentLocation.getLongitude());
            }
            // The listener unregisters itself after its first callback, whatever the outcome, so
            // each registration yields at most one stored fix.
            locationManager.removeUpdates(listener);
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_jsweb_layout;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        WindowResizeHelper.attach(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        binding = (JsWebBinding) viewDataBinding;
        // The JSApi must be registered before initData loads the URL, so the page can call it as
        // soon as it starts.
        configWebView();
        // These extra keys match openJsWeb, which sets only the URL and share flag, so pages
        // opened from JavaScript get type 0 and a null desc.
        url = getIntent().getStringExtra("intent_string_url");
        type = getIntent().getIntExtra("intent_string_one", 0);
        desc = getIntent().getStringExtra("intent_string_two");
        if (type == EDITOR) {
            binding.titleBar.tvRight.setText(getString(R.string.confirm));
            binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        }
        // Crop mode is switched on for this screen and switched back off in onDestroy.
        ImagePickerHelper.openCropPicker(true);
        showShare = getIntent().getBooleanExtra("need_show_share", false);
        if (showShare) {
            binding.titleBar.ivRight.setImageResource(R.drawable.share_sel);
            binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        }
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, binding.panelRoot, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    if (binding.webView != null) {
                        // Converts the keyboard height from pixels for the page, e.g. 840 px at
                        // density 3.0 becomes 280.
                        binding.webView.callHandler("onKeyboardShow", new Object[]{(cn.dreamtobe.kpswitch.util.KeyboardUtil.getKeyboardHeight(JsWebActivity.this) / ScreenUtils.density)});
                    }
                } else {
                    if (binding.webView != null) {
                        binding.webView.callHandler("onKeyboardHide", new Object[]{});
                    }
                }
            }
        });
        // Location tracking starts only after these permissions are granted; otherwise jsLocation
        // keeps its initial values.
        chekPermission(getString(R.string.location_permisson), new PermissionCallback() {
            @Override
            public void havePermission() {
                startLocation(listener);
            }
        }, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE);
    }

    private void configWebView() {
        binding.webView.setJavascriptInterface(new JSApi(this));
        binding.webView.clearCache(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // A link whose host matches the initial URL's host, ignoring case, loads here; any
                // other link, including host-less ones such as tel:, goes to an external view
                // intent. Returning true in both cases stops the WebView from loading the link
                // itself.
                String host = Uri.parse(s).getHost();
                if (host != null && url != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    webView.loadUrl(s);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                } catch (Exception e) {
                    // If no app can open the link, it is only logged and the page stays where it
                    // is.
                    LogUtils.logWarn("------", "cannot open url==" + s);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    setPageTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar's visibility also serves as the "page still loading" check used
                // by onClick.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.titleBar.ivRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // Confirm is ignored while the page is loading; otherwise the editor content is
                // returned to the caller under the same extra key that supplied desc.
                if (binding.progressBar.getVisibility() != View.VISIBLE) {
                    binding.webView.callHandler("getRichEditorContent", new Object[]{}, new OnReturnValue<String>() {
                        @Override
                        public void onValue(String s) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("intent_string_two", s);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        }
                    });
                }
                break;
            case R.id.iv_right:
                if (binding.progressBar.getVisibility() != View.VISIBLE) {
                    alertDialog = null;
                    // Kept in a field so the share callback can dismiss the dialog once a platform
                    // is chosen.
                    alertDialog = DialogHelper.showShareDialog(this, new DialogHelper.ShareHandler() {
                        @Override
                        public void share(SHARE_MEDIA share_media) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            final ShareAction action = new ShareAction(JsWebActivity.this);
                            action.setPlatform(share_media);
                            action.setCallback(JsWebActivity.this);
                            if (binding.webView != null) {
                                // Share data is fetched from the page asynchronously; the share is
                                // sent only when the page returns non-empty JSON that parses into
                                // a JsShare.
                                binding.webView.callHandler("getCourseShareInfo", new Object[]{}, new OnReturnValue<String>() {
                                    @Override
                                    public void onValue(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            JsShare jsShare = JsonUtils.parseObject(s, JsShare.class);
                                            if (jsShare != null) {
                                                action.withText(jsShare.getTitle());
                                                h thumbImage = null;
                                                if (TextUtils.isEmpty(jsShare.getImg())) {
                                                    // Falls back to the launcher icon as the thumbnail
                                                    // when the page supplies no image.
                                                    thumbImage = new h(JsWebActivity.this, R.mipmap.ic_launcher);
                                                } else {
                                                    thumbImage = new h(JsWebActivity.this, jsShare.getImg());
                                                }
                                                k web = new k(jsShare.getUrl());
                                                web.b(jsShare.getTitle());//标题
                                                web.a(thumbImage);//缩略图
                                                web.a(jsShare.getDescription());//描述
                                                action.withMedia(web);
                                                action.share();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        binding.webView.loadUrl(url);
        LogUtils.logWarn("------", "url==" + url);
    }

    @Override
    protected void onResume() {
        binding.webView.onResume();
        // Leaves the upload dialog up while an upload is in progress; onSuccess or onFailure
        // dismiss it instead.
        if (!uploading) {
            dismissMyDialog();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            // Stops location updates in case the listener never received its first callback.
            locationManager.removeUpdates(listener);
        }
        if (binding.webView != null) {
            // The WebView is detached from its parent, stopped, has JavaScript disabled and its
            // history cleared before being destroyed.
            ViewParent parent = binding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        UMShareAPI.get(this).release();
        // Turns crop mode back off, undoing the setting made in initView.
        ImagePickerHelper.openCropPicker(false);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dismissMyDialog();
        // The share SDK receives every result first, because share flows also return through this
        // method.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker is cancelled, skips the upload.
        if (data != null) {
            switch (requestCode) {
                case REQ_PICTURE: {
                    ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Only the first picked image is used. The object name is UUID, then the
                    // current milliseconds, then the extension part from StringUtils; e.g. "u1",
                    // 1000 and ".jpg" give "u11000.jpg".
                    if (images.size() > 0) {
                        String filepath = images.get(0).path;
                        showMyDialog("插入图片中...", true);
                        uploading = true;
                        // This activity is passed as the DownloadListener, so the upload result
                        // arrives in onSuccess or onFailure below.
                        OssUploadHelper.uploadFile(this, Constant.UUID + System.currentTimeMillis() + StringUtils.getExtensionWithDot(filepath), filepath, this);
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onSuccess(final String url) {
        // Clearing the flag lets later onResume calls dismiss dialogs again.
        uploading = false;
        dismissMyDialog();
        // Hands the uploaded file's URL to the page's insertImage handler; the page's return value
        // is ignored.
        binding.webView.callHandler("insertImage", new Object[]{url}, new OnReturnValue<String>() {
            @Override
            public void onValue(String s) {
            }
        });
    }

    @Override
    public void onFailure() {
        uploading = false;
        dismissMyDialog();
        showToast("图片插入失败");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // This dialog is dismissed by onActivityResult or the next onResume, since no upload is
        // running.
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast(getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast(getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast(getString(R.string.share_cancel));
    }

    /**
     * 设置标题
     */
    public void setPageTitle(final String title) {
        // Posted to the UI thread because it is called from bridge calls in JSApi as well as from
        // the chrome client.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.tvTitle.setText(title);
                }
            }
        });
    }

    public void insertImage() {
        // The picker's result comes back to onActivityResult under REQ_PICTURE.
        goActivityForResult(ImageGridActivity.class, REQ_PICTURE);
    }

    public void openLogin() {
        // Logs out, opens the login screen and closes this page, so returning from login does not
        // land back here.
        logOut();
        goActivity(LoginActivity.class);
        finish();
    }

    public void onGoback() {
        // Runs on the UI thread because the call comes from the bridge; with no history left, it
        // closes the page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding.webView != null && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    public String getDefaultDesc() {
        return desc;
    }

    public int getViewHeight() {
        // Converts the pixel height to density-independent units, e.g. 1800 px at density 3.0
        // gives 600.
        return (int) (binding.webView.getHeight() / ScreenUtils.density);
    }

    /**
     * Child pages get no type or desc extras, so they never open in editor mode.
     */
    public void openJsWeb(String url, boolean showShare) {
        Intent intent = new Intent(this, JsWebActivity.class);
        intent.putExtra("intent_string_url", url);
        intent.putExtra("need_show_share", showShare);
        startActivity(intent);
    }

    public JsLocation getJsLocation() {
        return jsLocation;
    }

    public void openMap(double lat, double lon, String endName, String otherName) {
        MapNavigator.openMapNavigation(this, lat, lon, endName, otherName);
    }

}
