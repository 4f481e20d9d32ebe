/*
 * Assigns VideoSignSuccessDialog's two reward text views and routes taps on its close view to
 * onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.rennoren.jct.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class VideoSignSuccessDialog_ViewBinding implements Unbinder {
    private VideoSignSuccessDialog target;

    private View closeView;

    @UiThread
    public VideoSignSuccessDialog_ViewBinding(VideoSignSuccessDialog target) {
        // The dialog window's decor view is the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSignSuccessDialog_ViewBinding(final VideoSignSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, if the id is missing or the view is not a
        // TextView.
        target.tv_reward_amt = Utils.findRequiredViewAsType(source, R.id.tv_reward_amt, "field 'tv_reward_amt'", TextView.class);
        target.tv_reward_amt_msg = Utils.findRequiredViewAsType(source, R.id.tv_reward_amt_msg, "field 'tv_reward_amt_msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        // Quick repeated taps reach onViewClicked only once.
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
        VideoSignSuccessDialog target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_reward_amt = null;
        target.tv_reward_amt_msg = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
