/*
 * Implements the multi-purpose refresh listener, including the refresh, load-more and state-change
 * callbacks it inherits, with bodies that do nothing. As a result, an instance can be registered
 * as is.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

//OnMultiPurposeListener空实现，需要的时候，实现其子项进行覆写
public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    /**
     * Every body here is empty, so a subclass overrides only the callbacks it needs.
     */
    @Override
    public void onHeaderReleased(RefreshHeader header, int offset, int extendHeight) {

    }

    /**
     * The parameter names differ from the interface's, but Java passes arguments by position. Here
     * offset carries the header height and extendHeight carries the maximum drag height.
     */
    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int offset, int extendHeight) {

    }

    /**
     * For this method too, the names follow position: offset is the offset, headerHeight the
     * header height and extendHeight the interface's maxDragHeight.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    /**
     * As on the header side, offset receives the footer height and extendHeight receives the
     * maximum drag height.
     */
    @Override
    public void onFooterReleased(RefreshFooter footer, int offset, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int offset, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * Both RefreshState arguments are non-null and ignored here.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Load-more and refresh also have empty bodies here, so neither gesture does anything unless a
     * subclass overrides it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
