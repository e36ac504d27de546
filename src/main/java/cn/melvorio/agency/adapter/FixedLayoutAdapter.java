/*
 * A one-row delegate adapter that inflates a fixed layout and binds no data, only full-width and
 * wrap-content params. It suits static sections such as headers.
 */
package cn.melvorio.agency.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.agency.holder.BindingViewHolder;

public class FixedLayoutAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<BindingViewHolder> {
    private int layoutId;

    public FixedLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row.
        return 1;
    }

    @Override
    public com.alibaba.android.vlayout.d a() {
        return new com.alibaba.android.vlayout.b.k();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // This runs because inflating with no parent leaves the root without layout params.
        holder.binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
