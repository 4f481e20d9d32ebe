package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

//c空实现，需要的时候，实现其子项进行覆写
public class g implements c {
    /**
     * Every body here is empty, so a subclass overrides only the callbacks it needs.
     */
    @Override
    public void m(RefreshHeader header, int offset, int extendHeight) {

    }

    @Override
    public void g(RefreshHeader header, int offset, int extendHeight) {

    }

    @Override
    public void d(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void k(RefreshHeader header, boolean isDragging) {

    }

    @Override
    public void q(RefreshFooter footer, int offset, int extendHeight) {

    }

    @Override
    public void c(RefreshFooter footer, int offset, int extendHeight) {

    }

    @Override
    public void r(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void n(RefreshFooter footer, boolean isDragging) {

    }

    /**
     * Both RefreshState arguments are non-null and ignored here.
     */
    @Override
    public void a(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState toRefreshState, @NonNull RefreshState refreshState) {

    }

    @Override
    public void f(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void l(@NonNull RefreshLayout refreshLayout) {

    }
}
