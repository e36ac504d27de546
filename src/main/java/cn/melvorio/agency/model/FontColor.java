package cn.melvorio.agency.model;

/**
 * A text colour offered by the rich-text editor.
 */
public class FontColor {
    private int color;

    public FontColor() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
