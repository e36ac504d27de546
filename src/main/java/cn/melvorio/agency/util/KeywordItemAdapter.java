/*
 * Label grid for the custom keyword group, built by AdapterFactory.createKeywordItems. Tapping a
 * label toggles it in the shared selected list under the same mode rules as the ordinary groups.
 * Selected labels show a close icon whose tap goes to KeywordDeleteListener and then
 * DeleteCallback. The fields are package-private so those two classes can read this adapter's
 * selection, mode and context.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Toast;

import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.databinding.KeyworldSubjectItemBinding;

import java.util.LinkedList;
import java.util.List;

final class KeywordItemAdapter extends ListBindingAdapter<String> {
    final List selected;

    final int mode;

    final Context context;

    final int count;

    /**
     * The adapter list from createKeywordItems, held so a tap can refresh another adapter in it by
     * index.
     */
    final LinkedList adapters;

    KeywordItemAdapter(List<String> dataList, com.alibaba.android.vlayout.d layoutHelper, int layoutId, List selected, int mode, Context context, int count, LinkedList adapters) {
        super(dataList, layoutHelper, layoutId);
        this.selected = selected;
        this.mode = mode;
        this.context = context;
        this.count = count;
        this.adapters = adapters;
    }

    @Override
    public void bindData(ViewDataBinding binding, final String data, int p) {
        KeyworldSubjectItemBinding dataBinding = (KeyworldSubjectItemBinding) binding;
        if (null != selected && selected.contains(data)) {
            dataBinding.tvText.setSelected(true);
            // The close icon shows only for selected labels; INVISIBLE rather than GONE keeps its
            // space reserved in the layout.
            dataBinding.ivClose.setVisibility(View.VISIBLE);
            dataBinding.ivClose.setSelected(true);
        } else {
            dataBinding.tvText.setSelected(false);
            dataBinding.ivClose.setVisibility(View.INVISIBLE);
            dataBinding.ivClose.setSelected(false);
        }
        dataBinding.tvText.setText(data);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != selected && selected.contains(data)) {
                    selected.remove(data);
                } else {
                    if (mode == 0) {
                        selected.clear();
                    } else if (mode == 1) {
                        // Same limits as the ordinary groups: mode 1 caps at 3 and mode 4 at 8,
                        // and the refused tap shows a toast and refreshes nothing.
                        if (selected.size() == 3) {
                            Toast.makeText(context, "最多选择3个标签", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mode == 4) {
                        if (selected.size() == 8) {
                            Toast.makeText(context, "最多选择8个标签", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (mode == 2) {
                        if (count > 0) {
                            selected.clear();
                        }
                    } else if (mode == 3) {
                        if (count > 0) {
                            selected.clear();
                        }
                    }
                    selected.add(data);
                }
                // Repaints this grid, then the adapter at index 1 of adapters, which
                // createKeywordItems fills with the first group's label adapter; if that is this
                // adapter, it is notified twice.
                notifyDataSetChanged();
                ((com.alibaba.android.vlayout.DelegateAdapter.Adapter) adapters.get(1)).notifyDataSetChanged();
            }
        });
        // A new listener is made on every bind and carries the label string bound at that moment.
        dataBinding.ivClose.setOnClickListener(new KeywordDeleteListener(this, data));

    }
}
