/*
 * Draws a filled circle, an outline, the TextView's own text and a progress arc, in that order, on
 * every onDraw. start() resets progress and posts a Runnable that moves progress by one every
 * timeMillis / 100 milliseconds, redrawing and notifying the listener each time until progress
 * reaches 0 or 100. stop() removes the pending step, and start() calls it first, so only one chain
 * of steps runs at a time. progress and mProgressType are shared between the setters, the Runnable
 * and onDraw, all on the view's thread.
 */
package com.rennoren.jct.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形倒计时进度条: a TextView (e.g. "跳过") inside a filled circle, an outline, and a progress arc
 * that counts from 0 to 100 or back from 100 to 0 over timeMillis once start() is called.
 */
public class CircleTextProgressbar extends AppCompatTextView {

    /**
     * COUNT: 进度从0到100; COUNT_BACK: 进度从100到0.
     */
    public enum ProgressType {
        COUNT,
        COUNT_BACK
    }

    /**
     * Called on every step with the what given to setCountdownProgressListener; the last call has
     * progress 0 (COUNT_BACK) or 100 (COUNT).
     */
    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    /**
     * Line widths are in pixels, as passed to Paint.setStrokeWidth; the inner fill is transparent
     * until setInCircleColor is called.
     */
    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    private int inCircleColor = Color.TRANSPARENT;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;

    /**
     * One Paint is reused for every shape, so each block in onDraw sets style, width and colour
     * again before it draws.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final RectF mArcRect = new RectF();

    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    /**
     * Starts at 100, so with the default COUNT_BACK a full ring shows before start() is called.
     */
    private int progress = 100;
    /**
     * 整个倒计时的时长, 分100步走完.
     */
    private long timeMillis = 3000;

    /**
     * Handed back unchanged on every call, so one listener can tell several bars apart.
     */
    private int listenerWhat;
    private OnCountdownProgressListener mCountdownProgressListener;

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0; a running countdown
        // is not stopped and continues from the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * The step delay uses integer division: 3000 gives 30 ms per step, and any value under 100
     * gives 0 ms; each step reads it again, so a change takes effect on the next step.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Read by start() and by every step, so changing it mid-run reverses the direction from the
     * current value.
     */
    public void setProgressType(ProgressType progressType) {
        this.mProgressType = progressType;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    /**
     * 从头开始倒计时.
     */
    public void start() {
        // Without this, a second start() would leave two step chains posted, and progress would
        // move twice per delay.
        stop();
        progress = mProgressType == ProgressType.COUNT ? 0 : 100;
        invalidate();
        // The first step comes after one delay, not at once, so the reset value is drawn first.
        postDelayed(progressChangeTask, timeMillis / 100);
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // With COUNT_BACK from 100 the steps go 99, 98 … 0; at 0 the check below fails, so
            // after 100 steps the chain ends and the listener's last value is 0.
            progress += mProgressType == ProgressType.COUNT ? 1 : -1;
            invalidate();
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(listenerWhat, progress);
            }
            if (progress > 0 && progress < 100) {
                postDelayed(this, timeMillis / 100);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        // Half the shorter side, so in a non-square view the circle is centred and fits the
        // smaller dimension.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;

        // 内圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(inCircleColor);
        // The fill stops at the outline's inner edge, so it does not cover the outline.
        canvas.drawCircle(cx, cy, radius - outLineWidth, mPaint);

        // 外边框
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(outLineWidth);
        mPaint.setColor(outLineColor);
        // A stroke is centred on its path, so pulling the radius in by half the width keeps the
        // outline inside the bounds; a 100 px view with width 2 gives radius 49.
        canvas.drawCircle(cx, cy, radius - outLineWidth / 2f, mPaint);

        // 文字
        super.onDraw(canvas);

        // 进度, 从顶部顺时针
        float inset = outLineWidth + progressLineWidth / 2f;
        // The arc is inset by the outline plus half its own stroke so it sits just inside the
        // outline; the defaults give 2 + 4 = 6 px.
        mArcRect.set(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(progressColor);
        // Starts at the top (-90°) and sweeps clockwise; progress 25 gives 360 * 25 / 100 = 90°,
        // and the float divisor keeps partial degrees.
        canvas.drawArc(mArcRect, -90, 360 * progress / 100f, false, mPaint);
    }
}
