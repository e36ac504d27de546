/*
 * Section header for a vlayout list: one row showing a fixed title, with a divider line shown
 * unless the two-argument constructor turns it off.
 */
package cn.melvorio.agency.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.TitleItemBinding;
import cn.melvorio.agency.holder.BindingViewHolder;

public class TitleAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private String title;
    /**
     * Defaults to true, so the one-argument constructor always shows the divider.
     */
    private boolean showDivider = true;

    public TitleAdapter(String title) {
        this.title = title;
    }

    public TitleAdapter(String title, boolean showDivider) {
        this.title = title;
        this.showDivider = showDivider;
    }

    @Override
    public com.alibaba.android.vlayout.d a() {
        // A new helper instance is built on each call rather than stored.
        return new com.alibaba.android.vlayout.b.k();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, which drops the root's layout params; bindItem sets full
        // width and wrapped height instead.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.title_item, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder holder, final int position) {
        final TitleItemBinding itemBinding = (TitleItemBinding) holder.binding;
        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemBinding.title.setText(title);
        if (showDivider) {
            itemBinding.line.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden divider takes no space.
            itemBinding.line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


}
