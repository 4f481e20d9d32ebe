/*
 * Assigns PasswordDialog's input, amount row and amount text fields. Taps on both cancel and
 * confirm go to the same onViewClicked, which receives the tapped view so the dialog can switch on
 * its id. unbind clears the fields and detaches both listeners.
 */
package com.rennoren.jct.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class PasswordDialog_ViewBinding implements Unbinder {
    private PasswordDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public PasswordDialog_ViewBinding(PasswordDialog target) {
        // Searches the dialog window's decor view, so the content view must exist first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, fails with the quoted field name.
        target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
        target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped cancel view, and its id selects the cancel branch.
                target.onViewClicked(p0);
            }
        });
        // The same local variable is reused, and confirmView keeps this second view for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_password = null;
        target.ll_amount = null;
        target.tv_amount = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
