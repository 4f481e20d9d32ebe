package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;

//c空实现，需要的时候，实现其子项进行覆写
public class g implements c {
    /**
     * Every body here is empty, so a subclass overrides only the callbacks it needs.
     */
    @Override
    public void m(com.scwang.smartrefresh.layout.b.f header, int offset, int extendHeight) {

    }

    @Override
    public void g(com.scwang.smartrefresh.layout.b.f header, int offset, int extendHeight) {

    }

    @Override
    public void d(com.scwang.smartrefresh.layout.b.f header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void k(com.scwang.smartrefresh.layout.b.f header, boolean isDragging) {

    }

    @Override
    public void q(com.scwang.smartrefresh.layout.b.g footer, int offset, int extendHeight) {

    }

    @Override
    public void c(com.scwang.smartrefresh.layout.b.g footer, int offset, int extendHeight) {

    }

    @Override
    public void r(com.scwang.smartrefresh.layout.b.g footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void n(com.scwang.smartrefresh.layout.b.g footer, boolean isDragging) {

    }

    /**
     * Both RefreshState arguments are non-null and ignored here.
     */
    @Override
    public void a(@NonNull j kernel, @NonNull RefreshState toRefreshState, @NonNull RefreshState refreshState) {

    }

    @Override
    public void f(@NonNull j kernel) {

    }

    @Override
    public void l(@NonNull j kernel) {

    }
}
