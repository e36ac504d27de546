/*
 * Visibility reaches subclasses through three paths: onActivityCreated, setUserVisibleHint and
 * onHiddenChanged. All three funnel into dispatchVisible, which uses a one-shot flag to pick
 * onFirstVisible or onVisible. The two later paths are gated by viewCreated, so a hint that
 * arrives before the view exists is skipped, and onActivityCreated picks it up once the view is
 * ready. page and pageSize are shared paging state for subclasses that load lists.
 */
package cn.melvorio.agency.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.agency.R;

/**
 * Base of the app's fragments. The view comes from getLayoutId through data binding, then
 * initView and initListener run. onFirstVisible runs the first time the page is shown to the
 * user, onVisible each time after that.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * True from the end of onCreateView until onDestroyView; ImagePickerFragment reads it before
     * touching its views.
     */
    protected boolean viewCreated;
    protected boolean loadMoreEnabled = true;
    /**
     * Paging starts at 1 with 15 rows per request; CourseListFragment resets, increments and steps
     * back page around each request.
     */
    protected int page = 1;
    protected int pageSize = 15;

    /**
     * Never reset, not even in onDestroyView, so a recreated view receives onVisible rather than a
     * second onFirstVisible.
     */
    private boolean firstVisibleDone;
    /**
     * Null until onCreateView runs, which is why showEmpty and hideEmpty check it.
     */
    private View emptyView;

    public abstract int getLayoutId();

    public abstract void initView(ViewDataBinding binding);

    public abstract void initListener();

    public void onFirstVisible() {
    }

    public void onVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the FrameLayout built next becomes its parent
        // instead of container.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(binding.getRoot());
        // The empty view is added after the content, so the FrameLayout draws it on top; it starts
        // GONE until showEmpty.
        emptyView = DataBindingUtil.inflate(inflater, R.layout.nodata_view, root, false).getRoot();
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        // initView and initListener run before viewCreated turns true, so no visibility callback
        // can reach a subclass before its views are bound.
        initView(binding);
        initListener();
        viewCreated = true;
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment whose hint was already true before its view existed;
        // setUserVisibleHint skipped that dispatch because viewCreated was still false.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewCreated) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hint or hidden changes while no view exists do not dispatch.
        viewCreated = false;
    }

    /**
     * The first show, for example, calls onFirstVisible, and the second and every later show call
     * onVisible.
     */
    private void dispatchVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        } else {
            onVisible();
        }
    }

    public void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
