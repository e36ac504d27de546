/*
 * Flattens every EmojiData group into one list, adding a delete key after each group that asks for
 * one, and shows the list in a grid RecyclerView. Taps come back through EmojiAdapter and go on to
 * the listener set with setItemClick. Each setDatas call builds a new adapter and layout manager,
 * so calling it again replaces what is shown.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.EmojiAdapter;
import cn.melvorio.agency.model.chat.EmojiBean;
import cn.melvorio.agency.model.chat.EmojiData;
import cn.melvorio.agency.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's emoji panel: a grid of each group's emojis, with a delete key where the group asks
 * for one.
 */
public class EmojiPanel extends FrameLayout {

    public interface OnItemClickListener {
        void onEmojiSelected(EmojiBean emoji);
    }

    private final RecyclerView recyclerView;
    /**
     * May be null, or set after setDatas; the adapter callback reads it at tap time, so a later
     * listener still gets taps.
     */
    private OnItemClickListener itemClick;

    public EmojiPanel(Context context) {
        this(context, null);
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<EmojiData> datas) {
        List<EmojiBean> emojis = new ArrayList<>();
        // The column count used when no group gives a positive getSpancpunt.
        int columns = 7;
        for (EmojiData data : datas) {
            if (data.getList() != null) {
                emojis.addAll(data.getList());
            }
            if (data.isShowDel()) {
                // The delete key is an ordinary EmojiBean, so it reaches the listener like any
                // emoji, carrying the name em_delete_delete_expression.
                emojis.add(new EmojiBean(R.drawable.icon_del, "em_delete_delete_expression"));
            }
            // The last group with a positive value wins; groups giving 7, 0 and 8 end with 8
            // columns.
            columns = data.getSpancpunt() > 0 ? data.getSpancpunt() : columns;
        }
        // The adapter and the GridLayoutManager below get the same column count.
        EmojiAdapter adapter = new EmojiAdapter(emojis, columns, ScreenUtils.screenWidth);
        adapter.setOnEmojiClickListener(new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(EmojiBean bean) {
                if (itemClick != null) {
                    itemClick.onEmojiSelected(bean);
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));
        recyclerView.setAdapter(adapter);
    }

    public void setItemClick(OnItemClickListener listener) {
        this.itemClick = listener;
    }
}
