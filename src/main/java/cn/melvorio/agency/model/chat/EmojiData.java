/*
 * Plain holder for one group of emoji entries: a list of EmojiBean items with row and spancpunt
 * counts, a title icon value and two display flags, plus an identifier fixed when the object is
 * built.
 */
package cn.melvorio.agency.model.chat;

import java.util.List;
import java.util.UUID;

public class EmojiData {
    /**
     * A fresh random UUID per instance, so two objects with equal settings still get different
     * identifiers; it has no setter and stays the same for the object's life.
     */
    protected final String uuid = UUID.randomUUID().toString();
    private int spancpunt;
    private int row;
    private List<EmojiBean> list;
    private int titleicon;
    private boolean showDel;
    private boolean showIndicator;


    public int getSpancpunt() {
        return spancpunt;
    }

    public void setSpancpunt(int spancpunt) {
        this.spancpunt = spancpunt;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public List<EmojiBean> getList() {
        return list;
    }

    public void setList(List<EmojiBean> list) {
        this.list = list;
    }

    public int getTitleicon() {
        return titleicon;
    }

    public void setTitleicon(int titleicon) {
        this.titleicon = titleicon;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public String getUuid() {
        return uuid;
    }
}
