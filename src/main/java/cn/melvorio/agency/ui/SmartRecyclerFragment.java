package cn.melvorio.agency.ui;

import android.databinding.ViewDataBinding;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.SmartRecyclerFragmentBinding;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.util.SafeHandler;

/**
 * A fragment showing one pull-to-refresh list. Subclasses call super.initView first, then use
 * listBinding's recyclerView and refreshLayout.
 */
public abstract class SmartRecyclerFragment extends LazyFragment {

    protected SmartRecyclerFragmentBinding listBinding;

    @Override
    public int getLayoutId() {
        return R.layout.smart_recycler_fragment;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        listBinding = (SmartRecyclerFragmentBinding) binding;
    }

    /**
     * The hosting screen's handler, so that messages such as a share request reach the screen.
     */
    public SafeHandler getHandler() {
        return ((BaseActivity) getActivity()).mhandler;
    }
}
