/*
 * Fills a grid of square emoji cells, each the width of the given size divided by the column
 * count. A null entry leaves its cell blank with no click handler, so it can pad a page. The
 * delete key shows a delete icon in place of its own, and taps on any real cell pass the bean to
 * the listener, which tells the delete cell apart by its emoji field.
 */
package cn.melvorio.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.model.chat.EmojiBean;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
    private List<EmojiBean> emojis;
    private int columns;
    private int itemSize;
    private OnEmojiClickListener emojiClickListener;

    /**
     * The cell side is itemSize / columns in integer division; for example, 1080 across 7 columns
     * gives 154 pixels and drops the remainder.
     */
    public EmojiAdapter(List<EmojiBean> emojis, int columns, int itemSize) {
        this.columns = columns;
        this.emojis = emojis;
        this.itemSize = itemSize;
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the holder sets the cell size itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, null, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
            final EmojiBean emoji = emojis.get(position);
            // Null entries are shown blank; their image and click handler are cleared.
            if (emoji != null) {
                // The match ignores case.
                if (emoji.emoji.equalsIgnoreCase("em_delete_delete_expression")) {
                    holder.iv_emojiBtn.setImageResource(R.drawable.icon_del);
                } else {
                    holder.iv_emojiBtn.setImageResource(emoji.icon);
                }
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at click time, so one set after binding still
                        // reaches the cells already on screen.
                        if (emojiClickListener != null) {
                            emojiClickListener.onEmojiClick(emoji);
                        }
                    }
                });
            } else {
                // Clearing both the image and the handler stops a recycled cell from showing or
                // triggering the emoji it held before.
                holder.iv_emojiBtn.setImageDrawable(null);
                holder.root.setOnClickListener(null);
            }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return emojis == null ? 0 : emojis.size();
    }

    /**
     * The holder is an inner class so it can read itemSize and columns from the adapter.
     */
    protected class EmojiViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_emojiBtn;
        private LinearLayout root;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            iv_emojiBtn = (ImageView) itemView.findViewById(R.id.emoji_iv);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            //重新设置回格子大小
            root.setLayoutParams(new ViewGroup.LayoutParams(itemSize / columns, itemSize / columns));
        }
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(EmojiBean bean);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }
}
