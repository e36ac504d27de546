/*
 * Pairs a display label with an integer size; nothing here checks the size, so zero or negative
 * values are kept as given.
 */
package cn.melvorio.agency.model;

/**
 * A text size offered by the rich-text editor.
 */
public class FontSize {
    private String text;
    private int size;

    public FontSize() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
