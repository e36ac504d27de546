/*
 * Draws a progress ring: a thin circle outline plus two arcs that start at the top (270°) and
 * sweep clockwise, the inner one for primaryProgress and the outer one for secondaryProgress.
 * setProgress stores the three values, cancels any running animation and starts a new one. That
 * animation drives a single shared currentValue from 0 to the larger of the two progresses, and
 * each arc grows with it until it reaches its own target and then stops. Drawing uses the size
 * captured in onSizeChanged, so nothing meaningful is drawn before the view has been laid out.
 */
package cn.melvorio.agency.customview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.melvorio.agency.R;

public class ArcView extends View {
    /**
     * One Paint is reused for all three shapes, with its colour changed before each one; stroke
     * style means only outlines are drawn.
     */
    private Paint paint;
    private int width;
    private int height;
    private int primaryProgress;
    private int secondaryProgress;
    private int maxProgress;
    /**
     * Animated value in progress units, not degrees, shared by both arcs; it is compared against
     * each progress separately in onDraw.
     */
    private float currentValue;
    /**
     * Time in milliseconds for a full sweep from 0 to maxProgress; shorter targets get a
     * proportional share.
     */
    private int duration = 2000;
    private boolean animating = false;
    private ValueAnimator animator;


    public ArcView(Context context) {
        super(context);
        initPaint();
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public void setProgress(int primaryProgress, int secondaryProgress, int maxProgress) {
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.maxProgress = maxProgress;
        // Cancelling first keeps an older animator from continuing to write currentValue while the
        // new one runs.
        if (animating) {
            animating = false;
            animator.cancel();
        }
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shapes are placed from the top-left corner using the smaller side, so a non-square view
        // draws in its top-left square rather than centred. For example, with size 400 the circle
        // has centre (200,200) and radius 100.
        int size = Math.min(width, height);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.text_toast_color));
        canvas.drawCircle(size / 2, size / 2, size / 4, paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.material_blue));
        // This square spans size/4 to 3·size/4, so its radius equals the circle's radius and the
        // primary arc is painted over the circle.
        RectF oval = new RectF(size / 4, size / 4, size * 3 / 4, size * 3 / 4);
        // While the animation is below this target, the sweep follows it: with currentValue 25 and
        // maxProgress 100 the sweep is 360·0.25 = 90°. After that the arc is held at the final
        // value.
        if (currentValue < primaryProgress) {
            canvas.drawArc(oval, 270, 360 * (currentValue / maxProgress), false, paint);
        } else {
            canvas.drawArc(oval, 270, 360 * ((float) primaryProgress / maxProgress), false, paint);
        }

        paint.setColor(ContextCompat.getColor(getContext(), R.color.origen));
        // The square spans size/8 to 7·size/8, giving radius 3·size/8 (150 for size 400), which
        // puts the secondary arc outside the primary one.
        RectF oval2 = new RectF(size / 8, size / 8, size * 7 / 8, size * 7 / 8);
        if (currentValue < secondaryProgress) {
            canvas.drawArc(oval2, 270, 360 * (currentValue / maxProgress), false, paint);
        } else {
            canvas.drawArc(oval2, 270, 360 * ((float) secondaryProgress / maxProgress), false, paint);
        }
    }

    private void startAnimation() {
        int max = Math.max(primaryProgress, secondaryProgress);
        animator = ValueAnimator.ofFloat(0, max);
        // This is integer arithmetic. With max 50 and maxProgress 100, the duration is 50·2000/100
        // = 1000 ms, so both arcs grow at the same rate no matter which target is larger.
        int dura = Math.abs(max * duration / maxProgress);
        animator.setDuration(dura);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new value and requests a redraw, and onDraw then reads
                // that value.
                currentValue = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

}
