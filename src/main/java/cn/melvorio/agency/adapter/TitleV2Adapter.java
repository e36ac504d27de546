/*
 * Single-row header for a vlayout list that shows a fixed title in the second title layout, with
 * no divider option.
 */
package cn.melvorio.agency.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.TitleItemV2Binding;
import cn.melvorio.agency.holder.BindingViewHolder;

public class TitleV2Adapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private String title;

    public TitleV2Adapter(String title) {
        this.title = title;
    }

    @Override
    public com.alibaba.android.vlayout.d a() {
        // Builds a new helper on each call instead of keeping one.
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
        // Inflation without a parent drops the root's layout params, so bindItem sets full width
        // and wrapped height.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.title_item_v2, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder holder, final int position) {
        final TitleItemV2Binding itemBinding = (TitleItemV2Binding) holder.binding;
        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemBinding.title.setText(title);
    }

    @Override
    public int getItemCount() {
        // Always one row; the title cannot change after construction.
        return 1;
    }


}
