/*
 * Home screen that hosts four fragments in a ViewPager (home, orders, messages, me) behind a row
 * of tabs kept in step with the current page. On start it loads cached user and agency data into
 * Constant statics, fetches fresh agency data from the server and saves it back, and asks for
 * location, phone state and storage permissions. From initView until onDestroy it observes recent
 * NIM contacts, forwarding them to the messages fragment or updating the unread badge, and a
 * "refresh_user_cache" broadcast reloads the agency data. New intents carry push actions, logout,
 * agency auth or, with no action, a notice that the account was used elsewhere.
 */
package cn.melvorio.agency.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.MainPagerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActivityMainBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.UserInfo;
import cn.melvorio.agency.model.agency.AgencyInfo;
import cn.melvorio.agency.model.chat.Action;
import cn.melvorio.agency.model.chat.SysAttachment;
import cn.melvorio.agency.model.db.AgencyCache;
import cn.melvorio.agency.model.db.CacheData;
import cn.melvorio.agency.ui.fragment2.HomeFragment;
import cn.melvorio.agency.ui.fragment2.MeFragment;
import cn.melvorio.agency.ui.fragment2.MessageFragment;
import cn.melvorio.agency.ui.fragment2.OrderFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.NimManager;
import cn.melvorio.agency.util.SharedPrefs;

import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MainActivity extends BaseActivity {


    private ActivityMainBinding binding;
    /**
     * Time of the last back press that showed the exit toast, from System.currentTimeMillis.
     */
    private long lastBackPressTime;
    private MainPagerAdapter pagerAdapter;
    /**
     * Non-null once registered; registerUserCacheReceiver uses it to avoid registering twice.
     */
    private UserCacheReceiver userCacheReceiver;
    /**
     * Kept so that a new "logged in elsewhere" dialog can replace one that is still showing.
     */
    private AlertDialog accountDialog;


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // CLICK_TOOLS_MENU arriving through the handler switches to the orders tab at index 1.
            case Constant.CLICK_TOOLS_MENU:
                switchTab(1);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_main;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (ActivityMainBinding) binding;
        e.b(this, 0, null);
        d.b(this);
        // A limit of 4 covers more than the three other pages, so none of the four pages is torn
        // down when switching.
        this.binding.viewPager.setOffscreenPageLimit(4);
        // The callback is empty, so the request only prompts for the listed permissions.
        chekPermission(getResources().getString(R.string.phone_state_permisson),
                new PermissionCallback() {
                    @Override
                    public void havePermission() {
                    }
                },
                runtime.permission.Permissions.ACCESS_COARSE_LOCATION,
                runtime.permission.Permissions.READ_PHONE_STATE,
                runtime.permission.Permissions.WRITE_EXTERNAL_STORAGE,
                runtime.permission.Permissions.READ_EXTERNAL_STORAGE);
        // Registered here and unregistered in onDestroy with the same observer instance and the
        // same receiver field, so the pairs match.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        registerUserCacheReceiver(true);
    }

    @Override
    public void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping also updates the tab highlight, so the tabs follow the page however it
                // changes.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab that is already selected does nothing.
                if (!binding.tabHome.isSelected()) {
                    switchTab(0);
                }
            }
        });
        binding.tabOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.tabOrder.isSelected()) {
                    switchTab(1);
                }
            }
        });
        binding.tabMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.tabMessage.isSelected()) {
                    switchTab(2);
                }
            }
        });
        binding.tabMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.tabMe.isSelected()) {
                    switchTab(3);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /**
         *添加四个主页面
         */
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // tabHome is selected directly here because selectTab is driven only by tab taps and page
        // changes.
        binding.tabHome.setSelected(true);
        // The unread count is read only while NIM reports a login; otherwise the badge keeps its
        // layout state.
        if (NimManager.getInstance().isLoggedIn()) {
            setUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        }

        // When Constant.UUID is empty it is restored from SharedPrefs "key_user_id" (default
        // empty); both branches then load the cached data and request agency info.
        if (!TextUtils.isEmpty(Constant.UUID)) {
            refreshBaseInfo(true);
        } else {
            Constant.UUID = SharedPrefs.getDefault().getString("key_user_id", "");
            refreshBaseInfo(true);
        }
        UpdateAPP(false);
        /**
         * 处理推送过来的消息
         */
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction()) && getIntent().getAction().equalsIgnoreCase("active_action")) {
            IMMessage data = (IMMessage) getIntent().getSerializableExtra("intent_object");
            if (data != null) {
                // The attachment is cast to SysAttachment. Its action moves the pager to messages
                // (index 2) without animation, and action type 1 also opens WebActivity at the
                // action URL.
                Action action = ((SysAttachment) data.getAttachment()).getAction();
                if (action != null) {
                    binding.viewPager.setCurrentItem(2, false);
                    if (action.getActionType() == 1) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("intent_string_url", action.getActionUrl());
                        startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * Reads the cached user and agency JSON into Constant.baseInfo and Constant.baseAgencyInfo,
     * and an absent cache leaves the previous value in place. The server is called only when
     * loadingAgencyInfo is true.
     */
    private void refreshBaseInfo(boolean loadingAgencyInfo) {
        Constant.currentVersion=MapNavigator.getVersionName(this);
        CacheData result = DataStore.getCacheData();
        if (result != null) {
            Constant.baseInfo = JsonUtils.parseObject(result.getContent(), UserInfo.class);
        }
        AgencyCache cacheData = DataStore.getAgencyCache();
        if (cacheData != null) {
            Constant.baseAgencyInfo = JsonUtils.parseObject(cacheData.getContent(), AgencyInfo.class);
        }
        if (loadingAgencyInfo) {
            loadAgencyInfo();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        LogUtils.logWarn("onAttachFragment", fragment.getClass().getName());
        // Every fragment attach rereads the caches without a network request.
        refreshBaseInfo(false);
        /**
         *此处缓存原有的四个fragment
         */
        if (pagerAdapter != null && fragment instanceof HomeFragment) {
            SparseArray<Fragment> fragments = pagerAdapter.getFragments();
            if (fragments.get(0) == null) {
                fragments.put(0, fragment);
            }
        }
        if (pagerAdapter != null && fragment instanceof OrderFragment) {
            SparseArray<Fragment> fragments = pagerAdapter.getFragments();
            if (fragments.get(1) == null) {
                fragments.put(1, fragment);
            }
        }
        if (pagerAdapter != null && fragment instanceof MessageFragment) {
            SparseArray<Fragment> fragments = pagerAdapter.getFragments();
            if (fragments.get(2) == null) {
                fragments.put(2, fragment);
            }
        }
        if (pagerAdapter != null && fragment instanceof MeFragment) {
            SparseArray<Fragment> fragments = pagerAdapter.getFragments();
            if (fragments.get(3) == null) {
                fragments.put(3, fragment);
            }
        }
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NimManager.getInstance().getMessageHandler().setForeground(true);
        // The literal "all" tells the NIM message service that every session counts as being
        // viewed while this screen is in front; onPause resets it to MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the NIM session and removes the observer and receiver registered in initView.
        NimManager.getInstance().clearSession();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        registerUserCacheReceiver(false);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms with lastBackPressTime 0 is more than 2000 ms later,
        // so only the toast shows and 10000 is stored. A second press at 11500 is 1500 ms later
        // and exits, while a press more than 2 s later starts over.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        super.onBackPressed();
        // After the default back handling, DummyActivity is started and this screen is finished.
        goActivity(DummyActivity.class);
        finish();
    }

    /**
     * 选择指定页面
     *
     * @param index 页面序号
     */
    private void selectTab(int index) {
        // Walks every child of tabContainer, so the child order must match the page indices; an
        // index with no child clears every selection.
        for (int i = 0; i < binding.tabContainer.getChildCount(); i++) {
            if (index == i) {
                binding.tabContainer.getChildAt(i).setSelected(true);
            } else {
                binding.tabContainer.getChildAt(i).setSelected(false);
            }
        }
    }

    /**
     * 选择并切换页面
     *
     * @param index 页面序号
     */
    private void switchTab(int index) {
        selectTab(index);
        // Passing false jumps to the page without the scroll animation. The page-change listener
        // may call selectTab again, which sets the same state.
        binding.viewPager.setCurrentItem(index, false);
    }


    /**
     * 设置未读消息数
     *
     * @param count 未读消息数
     */
    public void setUnreadCount(int count) {
        // Public so other code, such as the recent-contact observer, can update the messages tab
        // badge.
        binding.tabMessage.setUread(count);
    }

    /**
     * 加载机构信息
     */
    public void loadAgencyInfo() {
        AgencyApi.findAgencyByUserId(this, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                //将机构信息保存到本地
                Constant.baseAgencyInfo = JsonUtils.parseObject(String.valueOf(jsonResult.result), AgencyInfo.class);
                // The raw result string is stored as AgencyCache so that refreshBaseInfo can
                // rebuild Constant.baseAgencyInfo on a later start.
                AgencyCache data = new AgencyCache();
                data.setContent(String.valueOf(jsonResult.result));
                DataStore.saveAgencyCache(data);
                // When the adapter returns a fragment for slot 3, it is treated as MeFragment and
                // told to redraw through onVisible.
                if (pagerAdapter.getItem(3) != null) {
                    ((MeFragment) pagerAdapter.getItem(3)).onVisible();

                }
            }

            @Override
            public void onTokenRefreshed() {
                super.onTokenRefreshed();
                // After a token refresh, the same request is sent again by calling this method
                // anew.
                loadAgencyInfo();
            }
        });

    }

    private void registerUserCacheReceiver(boolean register) {
        if (register) {
            // The null check makes repeated register calls harmless; unregistering happens only
            // when a receiver exists.
            if (userCacheReceiver == null) {
                userCacheReceiver = new UserCacheReceiver();
                IntentFilter filter = new IntentFilter("refresh_user_cache");
                // 1000 is the top of the priority range IntentFilter documents for applications,
                // so this receiver is asked early in an ordered broadcast.
                filter.setPriority(1000);
                registerReceiver(userCacheReceiver, filter);
            }
        } else {
            if (userCacheReceiver != null) {
                unregisterReceiver(userCacheReceiver);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                // The three action checks are separate ifs, so each matching block runs.
                // "loginout_action" logs out and returns to LoginActivity.
                if (intent.getAction().equalsIgnoreCase("loginout_action")) {
                    logOut();
                    goActivity(LoginActivity.class);
                    finish();
                }
                if (intent.getAction().equalsIgnoreCase("active_action")) {
                    IMMessage data = (IMMessage) intent.getSerializableExtra("intent_object");
                    if (data != null) {
                        Action action = ((SysAttachment) data.getAttachment()).getAction();
                        if (action != null) {
                            binding.viewPager.setCurrentItem(2, false);
                            if (action.getActionType() == 1) {
                                Intent actionIntent = new Intent(this, WebActivity.class);
                                actionIntent.putExtra("intent_string_url", action.getActionUrl());
                                startActivity(actionIntent);
                            }
                        }
                    }
                }
                // "agency_auth_action" opens AgencyAuthActivity on top of this screen.
                if (intent.getAction().equalsIgnoreCase("agency_auth_action")) {
                    Intent intentAuth = new Intent(this, AgencyAuthActivity.class);
                    startActivity(intentAuth);
                }
            } else {
                // Any new intent without an action is taken as the notice that the account logged
                // in on another device.
                showOtherLoginDialog();
            }
        }
    }

    /**
     * 账号在其他设备登录时
     */
    private void showOtherLoginDialog() {
        // Logs out before showing the dialog. A dialog still on screen is dismissed and replaced,
        // so only one shows.
        logOut();
        if (accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dismiss();
            accountDialog = null;
        }
        accountDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.account_toast))
                .setMessage(getString(R.string.account_login_other))
                .setPositiveButton(getResources().getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goActivity(LoginActivity.class);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.login_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goActivity(LoginActivity.class);
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Reloads agency info from the server for each broadcast with a non-null intent; the filter
     * limits it to "refresh_user_cache".
     */
    private class UserCacheReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                loadAgencyInfo();
            }
        }

    }

    /**
     * 监听消息的变化
     */
    private Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            handleRecentContacts(messages);
        }

        // When the adapter returns a fragment for slot 2, it receives the recent contacts as a
        // MessageFragment. Otherwise, the tab badge is set from the total unread count, but only
        // while NIM reports a login.
        public void handleRecentContacts(List<RecentContact> recents) {
            LogUtils.logWarn("observerRecentContact", recents.size() + "");
            if (pagerAdapter.getItem(2) != null) {
                ((MessageFragment) pagerAdapter.getItem(2)).postRecentContacts(recents);
            } else {
                if (NimManager.getInstance().isLoggedIn()) {
                    int messageCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                    setUnreadCount(messageCount);
                }
            }
        }
    };
}
