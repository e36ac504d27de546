/*
 * RecyclerView holder that keeps a data binding and uses the binding's root view as its item view.
 */
package cn.melvorio.agency.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
