/*
 * Connects the withdrawal confirmation screen's layout to its fields and its click handler. The
 * constructor looks up five required text views and assigns them into the screen, then routes
 * clicks on the back and confirm views to onViewClicked. unbind clears the same fields and
 * listeners afterwards.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AmountWithdrawSureAct_ViewBinding implements Unbinder {
    private AmountWithdrawSureAct target;

    private View titlebackView;
    private View confirmView;

    @UiThread
    public AmountWithdrawSureAct_ViewBinding(AmountWithdrawSureAct target) {
        // Uses the window's decor view as the search root, so the layout must already be set as
        // content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmountWithdrawSureAct_ViewBinding(AmountWithdrawSureAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the id is absent or the
        // view has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_withdraw_amount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tv_withdraw_amount'", TextView.class);
        target.tv_withdraw_fee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tv_withdraw_fee'", TextView.class);
        target.tv_actual_amount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tv_actual_amount'", TextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        titlebackView = view;
        // Debouncing ignores a second click that arrives in quick succession, so rapid taps are
        // not dispatched twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        AmountWithdrawSureAct target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_withdraw_amount = null;
        target.tv_withdraw_fee = null;
        target.tv_actual_amount = null;
        target.tv_bank_name = null;

        // Listeners are detached before the view references are dropped, so the views stop
        // pointing back at the screen.
        titlebackView.setOnClickListener(null);
        titlebackView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
