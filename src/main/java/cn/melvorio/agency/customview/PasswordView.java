/*
 * Keeps typed digits in a StringBuilder capped at six. setPaw appends and deleteLast removes one,
 * each asking for a redraw, and onDraw splits the width into six outlined boxes and puts a dot in
 * each filled one.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes that fill with a dot per digit typed on the number pad. The sixth digit hands the
 * whole password to the listener.
 */
public class PasswordView extends View {

    public interface OnInputedListener {
        void onInputed(String password);
    }

    private static final int LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputedListener inputedListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF333333);
        paint.setStrokeWidth(2);
    }

    public void setInputedListener(OnInputedListener listener) {
        this.inputedListener = listener;
    }

    public void setPaw(String digit) {
        if (password.length() < LENGTH) {
            password.append(digit);
            invalidate();
            // Fires on the call that reaches six. Further calls are ignored until deleteLast
            // shortens the text, and the password is not cleared after the listener runs.
            if (password.length() == LENGTH && inputedListener != null) {
                inputedListener.onInputed(password.toString());
            }
        }
    }

    public void deleteLast() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 300 px wide gives 50 px boxes with dots of radius 6.25 px centred at 25, 75 and
        // so on. Each rect is inset 1 px on every side.
        float box = (float) getWidth() / LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            // Reset on every pass because drawing a dot leaves the paint in FILL.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, paint);
            if (i < password.length()) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, paint);
            }
        }
    }
}
