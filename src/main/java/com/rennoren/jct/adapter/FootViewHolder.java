/*
 * Wraps a footer item view for a RecyclerView without binding any child views.
 */
package com.rennoren.jct.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FootViewHolder extends RecyclerView.ViewHolder {
    public FootViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
