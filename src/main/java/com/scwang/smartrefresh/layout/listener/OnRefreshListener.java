package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /**
     * Single callback that hands the implementer the non-null refresh layout.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
