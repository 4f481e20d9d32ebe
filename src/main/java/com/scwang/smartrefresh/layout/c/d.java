package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.b.j;

public interface d {
    /**
     * Single callback that hands the implementer a non-null j kernel.
     */
    void l(@NonNull j kernel);
}
