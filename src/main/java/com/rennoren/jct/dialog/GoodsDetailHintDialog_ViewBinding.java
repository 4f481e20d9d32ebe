/*
 * Routes taps on the dialog's tv_btn view to GoodsDetailHintDialog.onViewClicked and removes that
 * route in unbind. No fields of the dialog are assigned.
 */
package com.rennoren.jct.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class GoodsDetailHintDialog_ViewBinding implements Unbinder {
    private GoodsDetailHintDialog target;

    private View btnView;

    @UiThread
    public GoodsDetailHintDialog_ViewBinding(GoodsDetailHintDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailHintDialog_ViewBinding(final GoodsDetailHintDialog target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the layout has no tv_btn, and the quoted text names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        btnView = view;
        // Repeated quick taps are debounced into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailHintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // btnView is kept only so the listener can be detached after the target is cleared.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
