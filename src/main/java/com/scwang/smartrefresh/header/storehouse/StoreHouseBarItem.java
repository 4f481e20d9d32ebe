package com.scwang.smartrefresh.header.storehouse;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class StoreHouseBarItem extends Animation {

    public float b;
    public int c;
    public PointF a;
    protected final Paint d;
    protected float e;
    protected float f;
    protected PointF g, h;

    public StoreHouseBarItem(int n, PointF centerPoint, PointF pointF2, int color, int strokeWidth) {
        d = new Paint();
        e = 1.0f;
        f = 0.4f;
        c = n;
        // a is the midpoint of the two points, and g and h are the endpoints relative to it. For
        // (0,0) and (10,4): a = (5,2), g = (-5,-2), h = (5,2).
        a = new PointF((centerPoint.x + pointF2.x) / 2, (centerPoint.y + pointF2.y) / 2);
        g = new PointF(centerPoint.x - a.x, centerPoint.y - a.y);
        h = new PointF(pointF2.x - a.x, pointF2.y - a.y);
        e(color);
        f(strokeWidth);
        d.setAntiAlias(true);
        d.setStyle(Paint.Style.STROKE);
    }

    public void a(Canvas canvas) {
        canvas.drawLine(g.x, g.y, h.x, h.y, d);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        c(e + (f - e) * interpolatedTime);
    }

    public void b(int size) {
        // Gives a value from 1 to size inclusive. size must be positive or nextInt throws.
        b = -new Random().nextInt(size) + size;
    }

    public void c(float alpha) {
        // alpha is expected in 0..1. It is scaled to Paint's 0..255 range and truncated.
        d.setAlpha((int) (255 * alpha));
    }

    public void e(int color) {
        d.setColor(color);
    }

    public void f(int width) {
        d.setStrokeWidth(width);
    }

    /**
     * Sets the alpha range used by applyTransformation before the animation starts.
     */
    public void g(float alphaFrom, float alphaTo) {
        e = alphaFrom;
        f = alphaTo;
        super.start();
    }
}
