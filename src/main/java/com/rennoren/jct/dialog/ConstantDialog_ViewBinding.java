/*
 * Finds ConstantDialog's four text views by id, assigns them to its fields, and clears those
 * fields in unbind. No click listeners are attached here, because ConstantDialog sets its own
 * button listeners in initViews.
 */
package com.rennoren.jct.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ConstantDialog_ViewBinding implements Unbinder {
    private ConstantDialog target;

    @UiThread
    public ConstantDialog_ViewBinding(ConstantDialog target) {
        // The window's decor view is the search root, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstantDialog_ViewBinding(ConstantDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_msg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tv_title_msg'", TextView.class);
        target.tv_left_msg = Utils.findRequiredViewAsType(source, R.id.tv_left_msg, "field 'tv_left_msg'", TextView.class);
        target.tv_right_msg = Utils.findRequiredViewAsType(source, R.id.tv_right_msg, "field 'tv_right_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstantDialog target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_title_msg = null;
        target.tv_left_msg = null;
        target.tv_right_msg = null;

    }
}
