/*
 * Splash screen that, after a one-second delay, picks the next screen from stored state and then
 * finishes. initView loads the saved user id into Constant.UUID and the app version name into
 * Constant.currentVersion, both of which initData relies on. An empty id means no logged-in user:
 * the guide screen follows on first install or when a newer version is detected, login otherwise.
 * With an id, the guide follows on a newer version, otherwise MainActivity. InitDataService is
 * started without waiting for the delay.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityWelcomeBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.service.InitDataService;
import cn.melvorio.agency.ui.v2.GuidActivity;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.SharedPrefs;

import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {
    private ActivityWelcomeBinding binding;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (ActivityWelcomeBinding) viewBinding;
        e.a(this, 0, null);
        d.b(this);
        // The default is "", so a missing id sends the user down the logged-out path below.
        Constant.UUID = SharedPrefs.getDefault().getString("key_user_id", "");
        Constant.currentVersion = MapNavigator.getVersionName(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle bundle) {
        if (TextUtils.isEmpty(Constant.UUID)) {
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first-install flag defaults to true, so the guide shows whenever it has
                    // never been stored.
                    if (SharedPrefs.getDefault().getBoolean("key_first_install", true)) {
                        goActivity(GuidActivity.class);
                    } else {
                        if (MapNavigator.hasNewerVersion(WelcomeActivity.this)) {
                            goActivity(GuidActivity.class);
                        }else {
                            goActivity(LoginActivity.class);
                        }
                    }
                    finish();
                }
            }, 1000);
        } else {
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MapNavigator.hasNewerVersion(WelcomeActivity.this)) {
                        goActivity(GuidActivity.class);
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        // A launch with action "active_action" is forwarded to MainActivity with
                        // the same action and its "intent_object" extra; the checks skip this for
                        // a missing intent or action.
                        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction()) && getIntent().getAction().equalsIgnoreCase("active_action")) {
                            intent.setAction("active_action");
                            intent.putExtra("intent_object", getIntent().getSerializableExtra("intent_object"));
                        }
                        startActivity(intent);
                    }
                    finish();
                }
            }, 1000);
        }
        // Started right away, before the delayed navigation runs.
        startService(new Intent(this, InitDataService.class));
    }
}
