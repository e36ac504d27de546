/*
 * Binds each MenuItem's icon and title into a full-width row with wrapped height.
 */
package cn.melvorio.agency.adapter;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import cn.melvorio.agency.databinding.ItemMeCenterBinding;
import cn.melvorio.agency.model.MenuItem;

import java.util.List;

/**
 * <p>
 * 文件描述：功能菜单适配器<br>
 */
public class MenuAdapter extends BaseRecyclerAdapter<MenuItem> {


    public MenuAdapter(List<MenuItem> items, int layoutId) {
        super(items, layoutId);
    }

    @Override
    public void bindData(ViewDataBinding binding, MenuItem item, int position) {
        ItemMeCenterBinding itemBinding = (ItemMeCenterBinding) binding;
        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // getIcon must return a drawable resource id, since it goes to setImageResource.
        itemBinding.imageSrc.setImageResource(item.getIcon());
        itemBinding.textviewName.setText(item.getTitle());

    }
}
