package cn.melvorio.agency.customview;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;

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
        BottomSheetBehavior.from(findViewById(android.support.design.R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
