package cn.melvorio.agency.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A page under a collapsing header. The host asks it whether its content can still scroll,
 * and tells it how far the header reaches so it can leave that much room at the end.
 */
public abstract class ScrollableFragment extends LazyFragment {

    private int topOffset;

    public abstract boolean canScrollVertically(int direction);

    public abstract void setContentHeight(int height);

    public void setTopOffset(int offset) {
        topOffset = offset;
        setContentHeight(offset);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (topOffset > 0) {
            setContentHeight(topOffset);
        }
    }
}
