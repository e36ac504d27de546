package cn.melvorio.agency.customview;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;

/**
 * A bottom sheet that opens at its full height instead of the peek height.
 */
public class FullHeightBottomSheetDialog extends BottomSheetDialog {

    public FullHeightBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
