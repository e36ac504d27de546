/*
 * A swipe-to-reveal list of agency users in which each row shows a 1-based index, the phone number
 * and the nickname. Tapping delete does not change the list; it sends a message carrying the user
 * to the handler supplied by the caller, which decides what follows. The list passed in is kept by
 * reference, so the caller must notify after changing it.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ContactManagerItemBinding;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.model.agency.AgencyUser;
import cn.melvorio.agency.util.SafeHandler;

import java.util.List;

public class ContactManagerAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter<BindingViewHolder> {
    private List<AgencyUser> contacts;
    private SafeHandler itemListener;
    private Context context;

    public ContactManagerAdapter(Context context, List<AgencyUser> agancyTeacherInfos, SafeHandler itemListener) {
        this.context = context;
        this.contacts = agancyTeacherInfos;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.contact_manager_item, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        ContactManagerItemBinding binding = (ContactManagerItemBinding) holder.binding;
        // Each bind re-enables swiping and closes the row, so a recycled view does not keep the
        // open state of the row it showed before.
        binding.swipeLayout.setSwipeEnabled(true);
        binding.swipeLayout.close();
        // Registers this row's position with the base class's item manager; this happens after the
        // close so the manager sees the reset row.
        this.mItemManger.bindView(holder.itemView, position);
        final AgencyUser contact = contacts.get(position);
        // The index is 1-based, so the row at position 0 shows "1".
        binding.tvPosition.setText(String.valueOf(position + 1));
        binding.tvPhone.setText("电话号码:" + contact.getPhone());
        binding.tvName.setText(contact.getNickName());
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                // The handler has to check this same what code to recognise the delete request.
                msg.what = 1000014;
                msg.obj = contact;
                itemListener.sendMessage(msg);
            }
        });
    }
}
