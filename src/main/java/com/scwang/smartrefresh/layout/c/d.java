package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d {
    /**
     * Single callback that hands the implementer a non-null RefreshLayout.
     */
    void l(@NonNull RefreshLayout refreshLayout);
}
