/*
 * Maps each scroll direction to RecyclerView's orientation constant, which DiscreteRecyclerView
 * hands to its LinearLayoutManager.
 */
package com.rennoren.jct.uiview.DiscreteRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll direction of a DiscreteRecyclerView.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
