/*
 * Holds a RecyclerView item view, used as it is with no child views bound.
 */
package com.rennoren.jct.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LastViewHolder extends RecyclerView.ViewHolder {
    public LastViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
