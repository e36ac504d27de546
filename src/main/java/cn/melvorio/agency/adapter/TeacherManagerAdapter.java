/*
 * Shows course teachers as swipeable rows with avatar and name, built on the swipe library's
 * RecyclerSwipeAdapter. Rows never change the data themselves: delete and edit taps post a Message
 * carrying the CourseTeacher to the caller's SafeHandler, coded DELETE_TEACHER or UPDATE_TEACHER,
 * and the handler decides what happens to the list. The teachers list is held by reference and
 * read on each bind.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.TeacherManagerItemBinding2;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.SafeHandler;

import java.util.List;

public class TeacherManagerAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {

    private Context context;
    private List<CourseTeacher> teachers;
    private SafeHandler handler;

    public TeacherManagerAdapter(Context context, List<CourseTeacher> teachers, SafeHandler handler) {
        this.context = context;
        this.teachers = teachers;
        this.handler = handler;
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
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.teacher_manager_item_v2, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder holder, final int position) {
        final TeacherManagerItemBinding2 itemBinding = (TeacherManagerItemBinding2) holder.binding;
        // Recycled holders may come back swiped open, so each bind re-enables swiping and closes
        // the row before handing it and its position to the inherited item manager.
        itemBinding.swipeLayout.setSwipeEnabled(true);
        itemBinding.swipeLayout.close();
        this.mItemManger.bindView(holder.itemView, position);
        // The teacher is captured at bind time, so the message carries the object rather than the
        // position and still names the tapped teacher if the list shifts before the tap.
        final CourseTeacher teacher = teachers.get(position);
        ImageLoader2.displayAvatar(context, teacher.getTeacherAvatar(), itemBinding.ivHead);
        itemBinding.tvName.setText(teacher.getTeacherName());
        itemBinding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = Constant.DELETE_TEACHER;
                message.obj = teacher;
                handler.sendMessage(message);
            }
        });
        // The swipe menu's delete sends the same message as the row's own delete button.
        itemBinding.tvMenuDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = Constant.DELETE_TEACHER;
                message.obj = teacher;
                handler.sendMessage(message);
            }
        });

        itemBinding.tvMenuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = Constant.UPDATE_TEACHER;
                message.obj = teacher;
                handler.sendMessage(message);
            }
        });

    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id.
        return R.id.swipe;
    }
}
