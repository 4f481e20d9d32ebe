package com.rennoren.jct.uiview;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流, for a RecyclerView inside a NestedScrollView: given an unbounded height it lays out and
 * measures every item (StaggeredGridLayoutManager's auto-measure), so the list takes its full
 * height and the outer scroll view does the scrolling.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
