/*
 * Draws one dot per page of a ViewPager2, with the row centred in the view, the current page's dot
 * white and the rest grey. setViewPager reads the page count and current page once, then registers
 * a page-change callback that stores the new index and redraws. onDraw works out every dot
 * position from the count, radius and spacing.
 */
package com.rennoren.jct.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 指示器: one dot per page, centred, the current page's dot highlighted.
 */
public class Vp2IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;

    public Vp2IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels, so a density of 2 gives a 6 px radius and
        // 16 px spacing.
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * Takes the page count from the pager's adapter (set it first) and follows page changes.
     */
    public void setViewPager(ViewPager2 viewPager) {
        // The count is only set here, so the adapter must be attached and filled before this call.
        // With no adapter the count is zero and no dots are drawn.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width of the whole row. For example, 3 pages at density 2 give 3*12 + 2*16 = 68 px.
        float width = count * 2 * radius + (count - 1) * spacing;
        // Starts at the centre of the first dot, half the free space in from the left edge.
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, radius, mPaint);
            x += 2 * radius + spacing;
        }
    }
}
