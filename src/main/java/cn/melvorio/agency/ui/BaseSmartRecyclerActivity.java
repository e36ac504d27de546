package cn.melvorio.agency.ui;

import android.databinding.ViewDataBinding;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.SmartRecyclerActivityBinding;
import cn.melvorio.agency.ui.activity.BaseActivity;

/**
 * A screen showing one pull-to-refresh list under a title bar. Subclasses call super.initView
 * first, then use binding.
 */
public abstract class BaseSmartRecyclerActivity extends BaseActivity {

    protected SmartRecyclerActivityBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.smart_recycler_activity;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (SmartRecyclerActivityBinding) viewDataBinding;
    }
}
