/*
 * Assigns MessageHintDialog's text view and scroll view fields from the dialog window and wires
 * the close icon to onViewClicked, then reverses both in unbind. The close icon is not a dialog
 * field; it is held here only so its listener can be removed later.
 */
package com.rennoren.jct.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class MessageHintDialog_ViewBinding implements Unbinder {
    private MessageHintDialog target;

    private View closeView;

    @UiThread
    public MessageHintDialog_ViewBinding(MessageHintDialog target) {
        // Lookups start from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageHintDialog_ViewBinding(final MessageHintDialog target, View source) {
        this.target = target;

        View view;
        // Both field lookups fail with the quoted name if the id is missing or the view has the
        // wrong type.
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ig_close, "method 'onViewClicked'");
        closeView = view;
        // Taps in quick succession are debounced into a single call.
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
        MessageHintDialog target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg = null;
        target.nestedScrollView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
