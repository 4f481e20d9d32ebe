/*
 * Lets a plain ScrollListener act as a ScrollStateChangeListener: onScroll calls are passed
 * straight to the wrapped listener, and start and end notifications are ignored.
 */
package com.rennoren.jct.uiview.DiscreteRecyclerView.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.uiview.DiscreteRecyclerView.DiscreteRecyclerView;

/**
 * A ScrollListener adapter for the simple ScrollListener
 *
 */
public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder> implements DiscreteRecyclerView.ScrollStateChangeListener<T> {

    private DiscreteRecyclerView.ScrollListener<T> adaptee;

    /**
     * The wrapped listener is stored as given and used by every onScroll call and by equals.
     */
    public ScrollListenerAdapter(@NonNull DiscreteRecyclerView.ScrollListener<T> adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two adapters are equal when their wrapped listeners are equal, so a new adapter built
        // around the same listener matches one already created; anything else falls back to Object
        // identity.
        if (obj instanceof ScrollListenerAdapter) {
            return adaptee.equals(((ScrollListenerAdapter) obj).adaptee);
        }
        return super.equals(obj);
    }

    @Override
    public void onScroll(final float position, final int currentIndex, final int newIndex,
                         @Nullable final T currentHolder, @Nullable final T newHolder) {
        adaptee.onScroll(position, currentIndex, newIndex, currentHolder, newHolder);
    }

    @Override
    public void onScrollStart(@NonNull T currentItemHolder, int adapterPosition) {
        /* no op */
    }

    @Override
    public void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition) {
        /* no op */
    }
}
