/*
 * Wires the top-up screen's title, amount field and recharge button to the activity's fields.
 * Clicks on the recharge button, the back button and the other view go to onViewClicked through
 * debouncing listeners. unbind clears those fields, removes the listeners and nulls the target, so
 * a second call throws.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AmountTopUpAct_ViewBinding implements Unbinder {

    private AmountTopUpAct target;
    private View viewBtnRecharge;
    private View viewTitleback;
    private View viewOther;
    @UiThread
    public AmountTopUpAct_ViewBinding(AmountTopUpAct target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public AmountTopUpAct_ViewBinding(final AmountTopUpAct target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", EditText.class);
        // A missing or wrongly typed view throws at bind time, naming the field or method that
        // needed it.
        View btn_recharge = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onViewClicked'");
        target.btn_recharge = Utils.castView(btn_recharge, R.id.btn_recharge, "field 'btn_recharge'", TextView.class);
        viewBtnRecharge = btn_recharge;
        btn_recharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button and the other view are bound only for clicks; the activity has no fields
        // for them.
        View titleback = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = titleback;
        titleback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View other = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
        viewOther = other;
        other.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmountTopUpAct target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ed_amount = null;
        target.btn_recharge = null;

        // Listeners are detached through the saved views because the activity fields were just
        // cleared, and the back and other views never had fields.
        viewBtnRecharge.setOnClickListener(null);
        viewBtnRecharge = null;
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
        viewOther.setOnClickListener(null);
        viewOther = null;
    }
}
