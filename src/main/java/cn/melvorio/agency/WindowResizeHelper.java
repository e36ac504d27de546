/*
 * Shrinks an activity's content view to the window's visible area when a soft keyboard covers part
 * of the screen, and restores full height when the keyboard leaves. The constructor hooks a global
 * layout listener on the first child of the content frame. Each layout pass measures the visible
 * frame and changes the layout height only when that measure differs from the last one stored.
 */
package cn.melvorio.agency;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
	/**
	 * No reference is returned; the registered listener keeps the instance alive for as long as
	 * the view tree does.
	 */
	public static void attach(Activity activity) {
		new WindowResizeHelper(activity);
	}

	private View contentView;
	private int visibleHeight;
	private FrameLayout.LayoutParams contentParams;

	private WindowResizeHelper(Activity activity) {
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);

		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				adjustContentHeight();
			}
		});

		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	private void adjustContentHeight() {
		int visibleHeight = getVisibleHeight();
		// The stored height starts at zero, so the first layout pass always applies a height.
		if (visibleHeight != this.visibleHeight) {
			int rootViewHeight = contentView.getRootView().getHeight();
			int heightDiff = rootViewHeight - visibleHeight;
			// A gap above a quarter of the root height counts as a keyboard; for example, root
			// 2000 and visible 1200 give a gap of 800, which is above 500, so the height becomes
			// 1200.
			if (heightDiff > (rootViewHeight / 4)) {
				// Keyboard is visible
				contentParams.height = rootViewHeight - heightDiff;
			} else {
				// Keyboard is hidden
				contentParams.height = rootViewHeight;
			}
			contentView.requestLayout();
			// The new height is stored only after the relayout request, so later passes with the
			// same visible height do nothing.
			this.visibleHeight = visibleHeight;
		}
	}

	private int getVisibleHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		return r.bottom - r.top;
	}
}
