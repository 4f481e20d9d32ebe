/*
 * Every decision runs through distanceToCenter: findCenterView picks the child with the smallest
 * absolute distance, layout and scroll-stop use it to snap, fling uses it to reach a neighbour,
 * and the transformer gets it as a fraction of item size. currentItem changes only in
 * updateCurrentItem, which runs after a layout or when a scroll stops with the centre child
 * already exactly centred, so listeners fire only once the list is at rest. The OrientationHelper
 * is built lazily and cleared by setOrientation, because its measures depend on the layout
 * manager's orientation.
 */
package com.rennoren.jct.uiview.DiscreteRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.uiview.DiscreteRecyclerView.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-row (or one-column) list that always comes to rest with one item in its centre, the
 * current item. After a layout the nearest item is centred at once; when a scroll stops the nearest
 * item is slid to the centre in itemTransitionTimeMillis. Without slideOnFling a fling moves just
 * one item. The item transformer is applied to every child on each scroll and layout.
 * The centre is measured as LinearSnapHelper measures it, so one can be attached as well.
 */
public class DiscreteRecyclerView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    /**
     * Null means it must be rebuilt; getOrientationHelper creates it on first use.
     */
    private OrientationHelper orientationHelper;

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private final List<OnItemChangedListener<ViewHolder>> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private boolean slideOnFling;
    /**
     * Starts at NO_POSITION, so the first centred item always counts as a change and reaches the
     * listeners.
     */
    private int currentItem = NO_POSITION;

    public DiscreteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal by default; setOrientation changes this layout manager in place.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
        orientationHelper = null;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        // Applied at once to the children already shown, so the new look appears without waiting
        // for a scroll.
        applyItemTransform();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<ViewHolder> listener) {
        onItemChangedListeners.add(listener);
    }

    /**
     * Adapter position of the centred item, or NO_POSITION before the first layout.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public RecyclerView.LayoutManager getDiscreteRecyclerLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layouts during a drag or fling are left alone, so they don't fight the scroll; snapping
        // then happens in onScrollStateChanged.
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        // Null when there are no children, for example with an empty adapter.
        View center = findCenterView();
        if (center == null) {
            return;
        }
        int distance = distanceToCenter(center);
        if (distance != 0) {
            // Jumps without animation: if a child's centre is at 600 and the list's is at 540, the
            // distance is 60, and scrolling by 60 moves the child to 540.
            scrollBy(isHorizontal() ? distance : 0, isHorizontal() ? 0 : distance);
        }
        // Run here as well, so the transforms are set even when the item was already centred and
        // no scroll took place.
        applyItemTransform();
        updateCurrentItem(center);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransform();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Dragging and settling are ignored; the snap is decided only once motion stops.
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View center = findCenterView();
        if (center == null) {
            return;
        }
        int distance = distanceToCenter(center);
        if (distance != 0) {
            // currentItem is not updated yet: the smooth scroll ends in another idle state where
            // the distance is 0, and that pass takes the else branch.
            smoothScrollToCenter(distance);
        } else {
            updateCurrentItem(center);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With slideOnFling a normal fling runs, and whichever item ends nearest the centre is
        // snapped when the list goes idle.
        if (slideOnFling) {
            return super.fling(velocityX, velocityY);
        }
        int velocity = isHorizontal() ? velocityX : velocityY;
        View center = findCenterView();
        // Returning false leaves a slow fling unhandled, and the list then settles through
        // onScrollStateChanged.
        if (center == null || Math.abs(velocity) < getMinFlingVelocity()) {
            return false;
        }
        // 一次只滑动一项
        View target = layoutManager.findViewByPosition(layoutManager.getPosition(center) + (velocity > 0 ? 1 : -1));
        // Null when that neighbour isn't laid out, such as past either end, so the fling is
        // dropped.
        if (target == null) {
            return false;
        }
        smoothScrollToCenter(distanceToCenter(target));
        return true;
    }

    private void smoothScrollToCenter(int distance) {
        // A null interpolator uses RecyclerView's default, and itemTransitionTimeMillis sets the
        // duration.
        smoothScrollBy(isHorizontal() ? distance : 0, isHorizontal() ? 0 : distance, null, itemTransitionTimeMillis);
    }

    private void updateCurrentItem(View center) {
        int position = layoutManager.getPosition(center);
        // Listeners fire only when the centred position actually changes, not on every layout or
        // scroll stop.
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = getChildViewHolder(center);
        for (OnItemChangedListener<ViewHolder> listener : onItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransform() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Dividing by size gives a scale-free value: distance 150 on a 300 px item gives 0.5,
            // a centred item gives 0, and size > 0 skips children with no measured size.
            int size = getOrientationHelper().getDecoratedMeasurement(child);
            if (size > 0) {
                itemTransformer.transformItem(child, (float) distanceToCenter(child) / size);
            }
        }
    }

    private View findCenterView() {
        View closest = null;
        // Because the comparison is strict, a tie keeps the earlier child in child order.
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(distanceToCenter(child));
            if (distance < minDistance) {
                minDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * How far the child's centre lies past the list's centre, in pixels along the scroll axis.
     */
    private int distanceToCenter(View child) {
        OrientationHelper helper = getOrientationHelper();
        int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
        // With clipToPadding, the centre is that of the area inside the padding: width 1080 with
        // left padding 100 and right 0 gives 100 + 980 / 2 = 590; without it, the whole width's
        // centre, 540, is used.
        int containerCenter = getClipToPadding()
                ? helper.getStartAfterPadding() + helper.getTotalSpace() / 2
                : helper.getEnd() / 2;
        return childCenter - containerCenter;
    }

    private OrientationHelper getOrientationHelper() {
        if (orientationHelper == null) {
            // Built for the orientation in effect now; setOrientation clears it so the next call
            // builds one for the new orientation.
            orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, layoutManager.getOrientation());
        }
        return orientationHelper;
    }

    private boolean isHorizontal() {
        return layoutManager.getOrientation() == HORIZONTAL;
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        /**
         * Called when another item comes to rest in the centre.
         */
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
