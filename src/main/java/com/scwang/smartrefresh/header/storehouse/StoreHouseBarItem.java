package com.scwang.smartrefresh.header.storehouse;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class StoreHouseBarItem extends Animation {

    public float translationX;
    public int index;
    public PointF midPoint;
    protected final Paint mPaint;
    protected float mFromAlpha;
    protected float mToAlpha;
    protected PointF mCStartPoint, mCEndPoint;

    public StoreHouseBarItem(int index, PointF start, PointF end, int color, int lineWidth) {
        mPaint = new Paint();
        mFromAlpha = 1.0f;
        mToAlpha = 0.4f;
        this.index = index;
        // midPoint is the midpoint of the two points, and mCStartPoint and mCEndPoint are the
        // endpoints relative to it. For (0,0) and (10,4): midPoint = (5,2), mCStartPoint = (-5,-2),
        // mCEndPoint = (5,2).
        midPoint = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);
        mCStartPoint = new PointF(start.x - midPoint.x, start.y - midPoint.y);
        mCEndPoint = new PointF(end.x - midPoint.x, end.y - midPoint.y);
        setColor(color);
        setLineWidth(lineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(mCStartPoint.x, mCStartPoint.y, mCEndPoint.x, mCEndPoint.y, mPaint);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * interpolatedTime);
    }

    public void resetPosition(int horizontalRandomness) {
        // Gives a value from 1 to horizontalRandomness inclusive. horizontalRandomness must be
        // positive or nextInt throws.
        translationX = -new Random().nextInt(horizontalRandomness) + horizontalRandomness;
    }

    public void setAlpha(float alpha) {
        // alpha is expected in 0..1. It is scaled to Paint's 0..255 range and truncated.
        mPaint.setAlpha((int) (255 * alpha));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setLineWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    /**
     * Sets the alpha range used by applyTransformation before the animation starts.
     */
    public void start(float fromAlpha, float toAlpha) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
        super.start();
    }
}
