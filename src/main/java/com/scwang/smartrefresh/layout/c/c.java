package com.scwang.smartrefresh.layout.c;

//需要完整实现所有的方法
public interface c extends e, f {

    /**
     * Header callbacks take the header and its heights. The footer methods below mirror them one
     * for one.
     */
    void m(com.scwang.smartrefresh.layout.b.f header, int headerHeight, int maxDragHeight);

    void g(com.scwang.smartrefresh.layout.b.f header, int headerHeight, int maxDragHeight);

    /**
     * Implementers must provide every method, as the comment above says.
     */
    void d(com.scwang.smartrefresh.layout.b.f header, boolean success, float percent, int offset, int headerHeight, int maxDragHeight);

    void k(com.scwang.smartrefresh.layout.b.f header, boolean success);

    void q(com.scwang.smartrefresh.layout.b.g footer, int footerHeight, int maxDragHeight);

    void c(com.scwang.smartrefresh.layout.b.g footer, int footerHeight, int maxDragHeight);

    void r(com.scwang.smartrefresh.layout.b.g footer, boolean success, float percent, int offset, int footerHeight, int maxDragHeight);

    void n(com.scwang.smartrefresh.layout.b.g footer, boolean success);

}
