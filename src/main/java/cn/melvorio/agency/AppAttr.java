package cn.melvorio.agency;

/**
 * Attribute arrays of the app's custom views, read with obtainStyledAttributes.
 */
public class AppAttr {

    public static class Styleable {
        // Index 0 is the icon resource, index 1 the title.
        public static final int[] BottomItem = R.styleable.BottomItem;
        // Index 0 is the title.
        public static final int[] Detail_Title = R.styleable.Detail_Title;
    }
}
