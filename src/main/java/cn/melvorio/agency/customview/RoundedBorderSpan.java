/*
 * A ReplacementSpan that takes exactly the text's measured width. It draws a stroked rounded
 * rectangle from the line's top to its bottom, then the text in the same colour, and restores the
 * paint afterwards.
 */
package cn.melvorio.agency.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in the given colour inside a rounded border of the same colour.
 */
public class RoundedBorderSpan extends ReplacementSpan {

    private final int color;
    private final int radius;

    public RoundedBorderSpan(int color, int radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // No padding is added, so the border hugs the glyphs; fm is left alone, so the line height
        // does not change.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text. Colour and style are saved here and
        // restored at the end, or later text would draw in this colour and style.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The rectangle sits 1 px inside the line's top and bottom.
        canvas.drawRoundRect(new RectF(x, top + 1, x + paint.measureText(text, start, end), bottom - 1), radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
