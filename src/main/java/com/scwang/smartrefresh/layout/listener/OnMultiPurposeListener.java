package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

//需要完整实现所有的方法
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener, OnStateChangedListener {

    /**
     * Header callbacks take the header and its heights. The footer methods below mirror them one
     * for one.
     */
    void m(RefreshHeader header, int headerHeight, int maxDragHeight);

    void g(RefreshHeader header, int headerHeight, int maxDragHeight);

    /**
     * Implementers must provide every method, as the comment above says.
     */
    void d(RefreshHeader header, boolean success, float percent, int offset, int headerHeight, int maxDragHeight);

    void k(RefreshHeader header, boolean success);

    void q(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void c(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void r(RefreshFooter footer, boolean success, float percent, int offset, int footerHeight, int maxDragHeight);

    void n(RefreshFooter footer, boolean success);

}
