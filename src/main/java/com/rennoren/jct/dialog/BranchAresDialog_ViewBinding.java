/*
 * Connects BranchAresDialog's view fields and its confirm click to views found by id, and
 * disconnects them again in unbind. The lookups search the dialog window's decor view, so the
 * dialog's content must already be set. unbind may be called only once.
 */
package com.rennoren.jct.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class BranchAresDialog_ViewBinding implements Unbinder {
    private BranchAresDialog target;

    private View certainView;

    @UiThread
    public BranchAresDialog_ViewBinding(BranchAresDialog target) {
        // Uses the dialog window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BranchAresDialog_ViewBinding(final BranchAresDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_certain, "field 'tv_certain' and method 'onViewClicked'");
        target.tv_certain = Utils.castView(view, R.id.tv_certain, "field 'tv_certain'", TextView.class);
        certainView = view;
        // The debouncing listener drops taps that arrive in quick succession, so one burst calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchAresDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_certain = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;

        // The confirm view is kept here only so its click listener can be removed after the target
        // is released.
        certainView.setOnClickListener(null);
        certainView = null;
    }
}
