package cn.melvorio.agency.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row with a label and a value, as InfoViewTwo, shown on the agency info screen.
 */
public class InfoView extends InfoViewTwo {

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
