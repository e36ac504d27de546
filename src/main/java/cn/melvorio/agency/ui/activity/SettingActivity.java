/*
 * Settings screen with rows for changing the password, about, clearing the image cache, dialing
 * the service line, a permission row, and logging out. Each row uses the activity as its click
 * listener, and onClick dispatches on the view id. Clearing the cache and logging out both go
 * through a two-button dialog from DialogHelper. That dialog is kept in the dialog field so its
 * callbacks can dismiss it. The cache size text is read once in initData and set to "0kb" after a
 * clear.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.databinding.ActivitySettingBinding;
import cn.melvorio.agency.model.MenuItem;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.GlideCacheManager;

/**
 * @Description 设置
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private BaseRecyclerAdapter<MenuItem> menuAdapter;
    /**
     * The most recently shown confirmation dialog; each click replaces it, and its callbacks
     * dismiss whichever dialog is stored here.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (ActivitySettingBinding) view;
        binding.titleBar.tvTitle.setText(getString(R.string.setting));
    }

    @Override
    public void initListener() {
        binding.rlUpdatePaw.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.rlClearCache.setOnClickListener(this);
        binding.rlServerPhone.setOnClickListener(this);
        // This row has no case in onClick and falls through to the default branch.
        binding.rlPermisson.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //缓存大小
        binding.tvCacheInfo.setText(GlideCacheManager.getInstance().getCacheSize(this));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_update_paw:
                goActivity(UpdatePasswordActivity.class);
                break;
            case R.id.rl_server_phone:
                // ACTION_DIAL only fills in the number from the server_phone string; the user
                // still has to place the call.
                Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.server_phone)));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
            case R.id.rl_clear_cache:
                dialog = null;
                // In this dialog, onConfirm only dismisses it and the cache clear runs in
                // onCancel. So whichever button DialogHelper wires to onCancel is the one that
                // clears the cache.
                dialog = DialogHelper.showMessageDialog(SettingActivity.this, "", getString(R.string.clear_cache), getString(R.string.cancel), getString(R.string.confirm), new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        GlideCacheManager.getInstance().clearAllCache(SettingActivity.this);
                        // The label is set to "0kb" directly rather than measuring the cache
                        // again.
                        binding.tvCacheInfo.setText("0kb");
                    }
                });

                break;
            case R.id.rl_about:
                goActivity(AboutActivity.class);
                break;
            case R.id.btn_logout:
                dialog = null;
                // As with cache clearing, onConfirm only closes the dialog, and onCancel performs
                // the logout.
                dialog = DialogHelper.showMessageDialog(SettingActivity.this, getString(R.string.logout_title),
                        getString(R.string.logout_toast), getString(R.string.cancel),
                        getString(R.string.logout_ok), new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        //退出登录
                        Intent i = new Intent(SettingActivity.this, MainActivity.class);
                        // Logout is requested by starting MainActivity with the "loginout_action"
                        // action; nothing in this class clears login state itself.
                        i.setAction("loginout_action");
                        startActivity(i);
                    }
                });

                break;
            default:
                break;
        }
    }
}
