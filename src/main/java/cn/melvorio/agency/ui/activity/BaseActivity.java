/*
 * Base screen class that the activities here extend. onCreate inflates the subclass layout through
 * data binding, sizes an optional fake status bar view, wires the iv_left back button, lays a
 * hidden no-data view over the content frame, and then calls the subclass hooks initView,
 * initListener and initData in that order. Around that it offers helpers that subclasses call:
 * reused dialogs for messages, progress and status, snackbars and toasts, intent launchers built
 * on the extra keys intent_string_one, intent_string_two and intent_object, runtime permission
 * checks, location updates, chat and video launching, and a version check. Login and logout work
 * on the same stored state: the user id and IM token in SharedPrefs, the Constant fields,
 * DataStore and the NimManager session. The alertDialog field is shared by the back, renewal and
 * update dialogs, so their listeners dismiss whichever of them was shown last.
 */
package cn.melvorio.agency.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import b.a.g;
import b.a.i;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.AppAttr;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.NodataViewBinding;
import cn.melvorio.agency.databinding.ProgressDialogBinding;
import cn.melvorio.agency.databinding.ShowMyDialogBinding;
import cn.melvorio.agency.databinding.StatusDialogLayoutBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.NimManager;
import cn.melvorio.agency.util.SafeHandler;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.SharedPrefs;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.UserInfo;
import cn.melvorio.agency.model.Version;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.model.db.CacheData;
import cn.melvorio.agency.service.UpdateService;
import cn.melvorio.agency.ui.netease.NEVideoPlayerActivity;

import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;
import com.lzy.imagepicker.d.f;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener {
    private ViewDataBinding viewDataBinding;
    /**
     * These values match the status argument of showStatusDialog, where 1 picks the done icon and
     * 2 the warning icon.
     */
    public static final int DIALOG_OK = 1;
    public static final int DIALOG_ERROR = 2;
    /**
     * Created in onCreate. onDestroy clears all of its pending messages and callbacks.
     */
    public SafeHandler mhandler;
    /**
     * Read only inside onCreate, so a subclass has to change it before super.onCreate runs for the
     * change to take effect.
     */
    public boolean showStatus = true;
    public boolean isFinish = true;
    public int pageNo = 1;
    public int pageSize = 15;
    /**
     * When true, every click routed through onClick hides the soft keyboard before the view id is
     * handled.
     */
    public boolean autohidekeyborad = true;
    public static final String LIVESTREAM = "livestream";
    public static final String VIDEOONDEMAND = "videoondemand";
    public static final String SOFTWARE = "software";
    public static final String HARDWARE = "hardware";
    /**
     * Built on the first showMyDialog call and kept for reuse. dismissMyDialog hides it but does
     * not release it.
     */
    private AlertDialog myDialog;
    private ShowMyDialogBinding showMyDialogBinding;

    //进度
    private AlertDialog progressDialog;
    private ProgressDialogBinding progressDialogBinding;

    //网络异常布局
    private NodataViewBinding nodataViewBinding;
    /**
     * Used only by showStatusDialog. Both the binding and the dialog are created once, so
     * listeners, icon and text set by an earlier call stay in place unless a later call overwrites
     * them.
     */
    private StatusDialogLayoutBinding binding;
    private AlertDialog statusdialog;
    /**
     * Created on the first startLocation call and reused by later calls. onDestroy drops the
     * reference.
     */
    public TencentLocationManager locationManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity that is not the task root but was started by a launcher MAIN intent finishes
        // and returns before any view is set up. The null checks in onDestroy on mhandler and
        // viewDataBinding cover this early exit.
        if (!isTaskRoot()) {
            // 从桌面图标再次进入时，避免重复创建Activity
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The subclass layout becomes the content view. The binding is kept for initView,
        // snackbars, keyboard hiding and unbinding.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Inflated without a parent. It is attached to the content frame only after initView has
        // run.
        nodataViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nodata_view, null, false);
        ScreenUtils.setStatusBar(this);
        // From KitKat on, a fake_status_bar1 view, if the layout has one, gets the value returned
        // by f.a as its height. Layouts without that view are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置SatatusBarView高度
            int statusBarHieght = f.a(this);
            View fake_status_bar_1 = viewDataBinding.getRoot().findViewById(R.id.fake_status_bar1);
            if (fake_status_bar_1 != null) {
                ViewGroup.LayoutParams params = fake_status_bar_1.getLayoutParams();
                params.height = statusBarHieght;
                fake_status_bar_1.setLayoutParams(params);
            }
        }
        mhandler = new SafeHandler(this);
        // When showStatus is false, the e.a call is skipped.
        if (showStatus) {
            e.a(this, ContextCompat.getColor(this, R.color.white),0 );
        }
        d.b(this);
        // A layout that contains iv_left gets this activity as that view's click listener, so
        // tapping it reaches onClick and finishes the screen.
        View backLayout = viewDataBinding.getRoot().findViewById(R.id.iv_left);
        if (backLayout != null) {
            backLayout.setOnClickListener(this);
        }
        // initView runs after the content view exists, so the subclass can cast the binding and
        // read intent extras. BillDetailActivity depends on this to assign its binding before
        // initData starts a request.
        initView(viewDataBinding);
        // The no-data view is added last to the content FrameLayout, so it draws above the
        // subclass layout. It stays GONE until showNoDataView is called.
        FrameLayout container = (FrameLayout) findViewById(android.R.id.content);
        if (container != null) {
            container.addView(nodataViewBinding.getRoot());
            nodataViewBinding.getRoot().setVisibility(View.GONE);
        }
        initListener();

        // Data loading runs last, once views and listeners are in place.
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initView(ViewDataBinding viewDataBinding);

    public abstract void initListener();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Returns false, so no message counts as handled here. Subclasses override this to process
     * messages.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancels OkGo requests tagged with this activity before the bindings are released.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
        }
        if (viewDataBinding != null) {
            viewDataBinding.unbind();
        }
        dismissMyDialog();
        if (locationManager != null) {
            locationManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (autohidekeyborad) {
            KeyboardUtil.hideKeyboard(viewDataBinding.getRoot());
        }
        // Only iv_left is handled here. A subclass that overrides onClick keeps the back behaviour
        // only if it calls super.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出提示框
     *
     * @param resourced
     */
    public void showSnackBbar(int resourced) {
        // The snackbar is anchored to the root of the bound layout, so it works only after
        // onCreate has set the content view.
        Snackbar.make(viewDataBinding.getRoot(), resourced, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackBbar(String mesg) {
        Snackbar.make(viewDataBinding.getRoot(), mesg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 弹出短消息提示
     *
     * @param msg
     */
    public void showToast(String msg) {
        // Toasts are skipped once the activity is finishing.
        if (!isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showToast(int msg) {
        if (!isFinishing()) {
            Toast.makeText(this, getString(msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示进度框
     *
     * @param msg
     * @param cancelable 设置是否可以取消
     */
    public void showMyDialog(String msg, boolean cancelable) {
        // The binding and the dialog are built on the first call and reused afterwards. The
        // builder only feeds that first create, so the cancelable flag from later calls does not
        // reach the existing dialog. A null or empty msg hides the text view; any other text is
        // shown.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Center);
            if (showMyDialogBinding == null) {
                showMyDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.show_my_dialog, null, false);
            }
            if (TextUtils.isEmpty(msg)) {
                showMyDialogBinding.tvMessage.setVisibility(View.GONE);
            } else {
                showMyDialogBinding.tvMessage.setText(msg);
                showMyDialogBinding.tvMessage.setVisibility(View.VISIBLE);
            }
            builder.setView(showMyDialogBinding.getRoot());
            builder.setCancelable(cancelable);
            if (myDialog == null) {
                myDialog = builder.create();
            }
            myDialog.show();
            // The width is half of ScreenUtils.screenWidth: a value of 1080 gives a 540-wide
            // dialog with content-sized height.
            myDialog.getWindow().setLayout(ScreenUtils.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 取消进度框
     */
    public void dismissMyDialog() {
        // Dismissing keeps the instance, so the next showMyDialog shows the same dialog again.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }

    /**
     * 显示进度框
     *
     * @param cancelable 设置是否可以取消
     */
    public void showProgressDialog(boolean cancelable) {
        // Uses the same build-once pattern as showMyDialog, so the cancelable flag only counts on
        // the first call. The width is four fifths of screenWidth: 1080 gives 1080*4/5 = 864.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Center);
            if (progressDialogBinding == null) {
                progressDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.progress_dialog, null, false);
            }
            builder.setView(progressDialogBinding.getRoot());
            builder.setCancelable(cancelable);

            if (progressDialog == null) {
                progressDialog = builder.create();
            }
            progressDialog.show();
            progressDialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    public void updateProgress(int progress) {
        // Updates only while the progress dialog is showing, so calls made before
        // showProgressDialog are dropped. For example, 42 sets the label to "42%" and the bar to
        // 42.
        if (progressDialog != null && progressDialog.isShowing() && progressDialogBinding != null) {
            progressDialogBinding.tvProgress.setText(progress + "%");
            progressDialogBinding.progressBar.setProgress(progress);
        }
    }

    /**
     * 取消进度框
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 跳转到Activity并可返回结果
     *
     * @param targetClass
     * @param requestCode
     */
    public void goActivityForResult(Class<?> targetClass, int requestCode) {
        // The overloads share extra keys: an int flag under intent_string_one, a second int under
        // intent_string_two, and a Serializable or Parcelable under intent_object. The target must
        // read each key with the same type, as BillDetailActivity does with getIntExtra for
        // intent_string_one.
        startActivityForResult(new Intent(BaseActivity.this, targetClass), requestCode);
    }

    public void goActivityForResult(Class<?> targetClass, int requestCode, int flag) {
        Intent intent = new Intent(BaseActivity.this, targetClass);
        intent.putExtra("intent_string_one", flag);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> targetClass, int requestCode, Serializable bean) {
        Intent intent = new Intent(BaseActivity.this, targetClass);
        intent.putExtra("intent_object", bean);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> targetClass, int requestCode, Parcelable bean) {
        Intent intent = new Intent(BaseActivity.this, targetClass);
        intent.putExtra("intent_object", bean);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> targetClass, int requestCode, int flag, Serializable bean) {
        Intent intent = new Intent(BaseActivity.this, targetClass);
        intent.putExtra("intent_string_one", flag);
        intent.putExtra("intent_object", bean);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> targetClass, int requestCode, int flag, int flag2, Serializable bean) {
        Intent intent = new Intent(BaseActivity.this, targetClass);
        intent.putExtra("intent_string_one", flag);
        intent.putExtra("intent_string_two", flag2);
        intent.putExtra("intent_object", bean);
        startActivityForResult(intent, requestCode);
    }

    public void setActivityResult(String code, String status) {
        Intent intent = new Intent();
        // The result reuses the request keys but stores Strings in them. An empty or null value is
        // left out, so the caller gets null for that key. The result is always RESULT_OK, and the
        // activity finishes.
        if (!TextUtils.isEmpty(code)) {
            intent.putExtra("intent_string_one", code);
        }
        if (!TextUtils.isEmpty(status)) {
            intent.putExtra("intent_string_two", status);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 跳转到Activity
     *
     * @param targetClass
     */
    public void goActivity(Class<?> targetClass) {
        startActivity(new Intent(BaseActivity.this, targetClass));
    }

    /**
     * 跳转到Activity
     *
     * @param targetClass
     * @param bean
     */
    public void goActivity(Class<?> targetClass, Parcelable bean) {
        Intent intent = new Intent(BaseActivity.this, targetClass);
        intent.putExtra("intent_object", bean);
        startActivity(intent);
    }

    /**
     * Shared by dispatchBack, intertructDialog and UpdateAPP. Each of them replaces the reference,
     * so a listener dismisses the most recently shown of these dialogs.
     */
    private AlertDialog alertDialog;

    /**
     * 返回键
     */
    public void dispatchBack() {
        //返回
        alertDialog = null;
        // onConfirm only closes the dialog, while onCancel closes it and also finishes the
        // activity.
        alertDialog = DialogHelper.showMessageDialog(this, "", getString(R.string.back_mesg), "再看看", "确定退出", new DialogHelper.TwoButtonListener() {
            @Override
            public void onConfirm() {
                if (alertDialog != null) alertDialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (alertDialog != null) alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 切换用户，退出登录
     */
    public void logOut() {
        // Reverses what loginIn stores: the DataStore cache, the Constant user fields (UUID
        // becomes empty), the user id and IM token keys, and the NIM session. It does not navigate
        // anywhere.
        DataStore.clearCache();
        Constant.baseAgencyInfo = null;
        Constant.baseInfo = null;
        Constant.UUID = "";
        SharedPrefs.getDefault().remove2("key_user_id");
        SharedPrefs.getDefault().remove2("key_nim_im_token");
        NimManager.getInstance().logout2();
    }

    public void intertructDialog() {
        alertDialog = null;
        alertDialog = DialogHelper.showMessageDialog(this, "温馨提示", getString(R.string.type_locked_mesg), "联系客服续费", getString(R.string.cancel), new DialogHelper.TwoButtonListener() {
            @Override
            public void onConfirm() {
                // Closes the dialog and opens the dialer with "tel:" followed by the server_phone
                // string, started with FLAG_ACTIVITY_NEW_TASK.
                if (alertDialog != null) alertDialog.dismiss();
                //联系客服
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.server_phone)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                if (alertDialog != null) alertDialog.dismiss();
            }
        });
    }

    /**
     * onSuccess2 receives the NIM LoginInfo. onFailed2 receives an HTTP response code, an NIM
     * failure code, or -11 when the NIM call throws.
     */
    public interface LoginCallback {
        void onSuccess2(LoginInfo loginInfo);

        void onFailed2(int code);
    }

    /**
     * Empty by default; subclasses override it.
     */
    public void getNetDatas() {}

    /**
     * @param accountContent 登录返回内容
     * @param callback       回调方法
     */
    public void loginIn(String accountContent, final LoginCallback callback) {
        // Login runs in two stages. The token parsed from accountContent is used to fetch the user
        // profile, and only an ok result leads to storing state and logging into NIM.
        final AccessToken access = JsonUtils.parseObject(accountContent, AccessToken.class);
        AgencyApi.fetchAgencyUserInfo(access, this, new ResultCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                callback.onFailed2(response.code());
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                if (jsonResult.isOk()) {
                    UserInfo userInfo = JsonUtils.parseObject(jsonResult.result.toString(), UserInfo.class);
                    //保存数据到文件中
                    SharedPrefs.getDefault().putString2("key_user_id", userInfo.getId());
                    SharedPrefs.getDefault().putString2("key_nim_im_token", userInfo.getImToken());
                    Constant.UUID = userInfo.getId();
                    Constant.baseInfo = userInfo;
                    CacheData cacheData = new CacheData();
                    cacheData.setContent(jsonResult.result.toString());
                    DataStore.saveCacheData(cacheData);
                    DataStore.saveAccessToken(access);
                    NimManager.getInstance().login2(userInfo.getId(), userInfo.getImToken(), new RequestCallback() {
                        @Override
                        public void onSuccess(Object param) {
                            handleLoginInfo((LoginInfo) param);
                        }

                        @Override
                        public void onFailed(int code) {
                            callback.onFailed2(code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            // Any exception from the NIM login is reported as the fixed code -11.
                            callback.onFailed2(-11);
                        }

                        public void handleLoginInfo(LoginInfo loginInfo) {
                            callback.onSuccess2(loginInfo);
                        }
                    });
                } else {
                    // A non-ok profile result only shows its msg as a toast; the LoginCallback is
                    // never called in this case.
                    showToast(jsonResult.msg);
                }
            }
        });
    }

    public interface PermissionCallback {
        void havePermission();
    }

    /**
     * 检查权限
     *
     * @param permissonRequiredMsg
     * @param callback
     * @param permissions
     */
    public void chekPermission(final String permissonRequiredMsg, final PermissionCallback callback, runtime.permission.Permissions... permissions) {
        // When g.a(this, permissions) is true, the callback runs at once. Otherwise a request is
        // built through b.a.f. Its a_2 hook and a denied result both lead to showPermissionDialog,
        // and a granted result runs the callback.
        if (g.a(this, permissions)) {
            callback.havePermission();
        } else {
            b.a.f.a()
                    .a(permissions)
                    .a(true)
                    .a(new b.a.a_2() {
                        @Override
                        public void a(b.a.a_2.a_3 data) {
                            showPermissionDialog(data, permissonRequiredMsg);
                        }
                    })
                    .a(new i() {
                        @Override
                        public void a(boolean granted) {
                            LogUtils.logDebug("result", granted + "");
                            if (granted) {
                                callback.havePermission();
                            } else {
                                //取消
                                showPermissionDialog(null, permissonRequiredMsg);
                            }
                        }
                    })
                    .a(this);
        }
    }

    /**
     * 没有权限弹出框
     *
     * @param data
     * @param permissionMsg 提示信息
     */
    public void showPermissionDialog(b.a.a_2.a_3 data, String permissionMsg) {
        if (!isFinishing()) {
            // The dialog cannot be cancelled, so the user has to press one of the two buttons. The
            // positive button passes the app package name to g.a.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permission_toast))
                    .setMessage(permissionMsg)
                    .setPositiveButton(getResources().getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            g.a(BaseActivity.this,
                                    AppAttr.class.getPackage().getName());
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time any screen resumes, the NIM message handler is reset, if one exists.
        if (NimManager.getInstance().getMessageHandler() != null) {
            NimManager.getInstance().getMessageHandler().reset();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to b.a.f.a. A subclass that overrides this must call super so
        // those results still arrive.
        b.a.f.a(this, requestCode, permissions, grantResults);
    }

    /**
     * 跳转到聊天界面
     *
     * @param account 聊天的用户id
     */
    public void startChatActivity(final String account) {
        // The locally held NIM profile is tried first. If it is missing, the profile is fetched,
        // and only a non-null result opens the chat. A failure or exception is only logged, so
        // nothing opens.
        UserService userService = NIMClient.getService(UserService.class);
        NimUserInfo user = userService.getUserInfo(account);
        if (user == null) {
            NimManager.getInstance().fetchUserInfo2(account, new RequestCallback<NimUserInfo>() {
                @Override
                public void onSuccess(NimUserInfo param) {
                    onUserInfo(param);
                }

                public void onUserInfo(NimUserInfo param) {
                    if (param != null) {
                        goChatActivity(param.getAccount(), param.getName(), param.getAvatar());
                    }
                }

                @Override
                public void onFailed(int code) {
                    LogUtils.logDebug("onFailed", "" + code);
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.logDebug("onFailed", "" + exception);
                }
            });
        } else {
            goChatActivity(account, user.getName(), user.getAvatar());
        }
    }

    private void goChatActivity(String account, String nickName, String avatar) {
        // ChatActivity reads the account, nickname and avatar from the chat_userid, chat_username
        // and chat_avar extras.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chat_userid", account);
        intent.putExtra("chat_username", nickName);
        intent.putExtra("chat_avar", avatar);
        startActivity(intent);
    }

    /**
     * 开启定位
     *
     * @param locationListener
     */
    public void startLocation(TencentLocationListener locationListener) {
        // Every call registers the listener again on the same manager, using request level 3.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(this);
        }
        locationManager.requestLocationUpdates(request, locationListener);
    }

    /**
     * 显示提示框
     *
     * @param status           提示状态
     * @param description      提示文字
     * @param cancelable       是否可点击外部消失
     * @param listener         确定按钮监听
     * @param closeViewClicker 关闭按钮监听
     */
    public void showStatusDialog(int status,
                                 String description,
                                 boolean cancelable,
                                 View.OnClickListener listener,
                                 View.OnClickListener closeViewClicker) {
        // The binding is reused, so a null listener or closeViewClicker leaves the one from an
        // earlier call in place. confirmLayout is only ever made visible here, never hidden.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Center);
            if (binding == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.status_dialog_layout, null, false);
            }
            if (closeViewClicker != null) {
                binding.ivClose.setOnClickListener(closeViewClicker);
            }
            if (listener != null) {
                binding.confirmLayout.setVisibility(View.VISIBLE);
                binding.btnConfirm.setOnClickListener(listener);
            }
            // A status other than 1 or 2 keeps whichever icon was set last.
            if (status == 1) {
                binding.ivStatus.setImageResource(R.drawable.status_done_icon);
            } else if (status == 2) {
                binding.ivStatus.setImageResource(R.drawable.status_warn);
            }
            // An empty description keeps the previous text.
            if (!TextUtils.isEmpty(description)) {
                binding.tvDescription.setText(description);
            }
            builder.setCancelable(cancelable);
            builder.setView(binding.getRoot());
            // As with the other dialogs, cancelable and the view only take effect when the dialog
            // is first created.
            if (statusdialog == null) {
                statusdialog = builder.create();
            }
            statusdialog.show();
            statusdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 取消提示框
     */
    public void dissMissStatusDialog() {
        if (statusdialog != null && statusdialog.isShowing()) {
            statusdialog.dismiss();
        }
    }

    /**
     * 开始播放视频
     */
    public void startVideoActivity(String videoPath, String mediaType, String decodeType) {
        // NEVideoPlayerActivity reads these three extras by exact key: media_type, decode_type and
        // videoPath.
        Intent intent = new Intent(this, NEVideoPlayerActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("decode_type", decodeType);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    //显示网络错误页面
    public void showNoDataView() {
        // Toggles the overlay added in onCreate; while it is visible it covers the whole layout.
        nodataViewBinding.getRoot().setVisibility(View.VISIBLE);
    }

    //取消错误页面
    public void dismissNoData() {
        nodataViewBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Set true in the request's onStart and false in onFinish, so calls to UpdateAPP during a
     * running check are ignored.
     */
    private boolean ischeckingVersion = false;

    /**
     * @param showLatest 如果已经是最新版本，是否提示用户
     */
    public void UpdateAPP(final boolean showLatest) {
        if (!ischeckingVersion) {
            // The request sends the version name from MapNavigator, while the comparison below
            // uses the name from StringUtils.
            AgencyApi.findNewVersion(MapNavigator.getVersionName(this), this, new ResultCallback() {

                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    ischeckingVersion = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ischeckingVersion = false;
                }

                @Override
                public void onSuccessResult(JsonResult jsonResult) {
                    if (jsonResult.isOk()) {
                        // Codes are formed by removing the dots and parsing the rest. For example,
                        // server "2.1.0" becomes 210 and local "2.0.5" becomes 205; since 210 >
                        // 205, the dialog shows. If the server string fails to parse, both codes
                        // stay 0 and nothing shows. If only the local string fails, any positive
                        // server code shows the dialog.
                        int serverCode = 0, localCode = 0;
                        Version version = JsonUtils.parseObject(String.valueOf(jsonResult.result), Version.class);
                        String currentVersionName = StringUtils.getVersionName(BaseActivity.this);
                        try {
                            serverCode = Integer.parseInt(version.getCurrentVersion().replace(".", ""));
                            localCode = Integer.parseInt(currentVersionName.replace(".", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (serverCode > localCode) {

                            alertDialog = null;
                            alertDialog = DialogHelper.showVersionDialog(BaseActivity.this, version, new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    // Confirming closes the dialog and starts UpdateService with
                                    // the Version stored under intent_object.
                                    if (alertDialog != null) alertDialog.dismiss();
                                    Intent intent = new Intent(BaseActivity.this, UpdateService.class);
                                    intent.putExtra("intent_object", version);
                                    startService(intent);
                                }
                            });
                        } else {
                            // When no update is found, the user is told only if showLatest is
                            // true; otherwise the check ends silently.
                            if (showLatest) {
                                showToast(getString(R.string.the_new_version));
                            }
                        }
                    }
                }
            });
        }
    }
}
