/*
 * Wires the views of AmountTopUpOrderAct into its package-visible fields and sends clicks on the
 * recharge and back buttons to its onViewClicked; unbind undoes both. Each lookup is required, so
 * a layout missing any of these ids fails in the constructor with the quoted field description.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AmountTopUpOrderAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private AmountTopUpOrderAct target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View rechargeButtonView;
    private View backButtonView;

    @UiThread
    public AmountTopUpOrderAct_ViewBinding(AmountTopUpOrderAct target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmountTopUpOrderAct_ViewBinding(final AmountTopUpOrderAct target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'", TextView.class);
        View btn_recharge = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onViewClicked'");
        target.btn_recharge = Utils.castView(btn_recharge, R.id.btn_recharge, "field 'btn_recharge'", TextView.class);
        this.rechargeButtonView = btn_recharge;
        // The debouncing listener ignores further clicks until a posted reset runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        btn_recharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // The back view has no field in the activity, so only its listener is bound.
        View btn_back = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        this.backButtonView = btn_back;
        btn_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmountTopUpOrderAct target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulls every bound field and removes both listeners, so the activity holds no views
            // and the views hold no callbacks into it.
            this.target = null;
            target.title = null;
            target.tv_recharge_amount = null;
            target.btn_recharge = null;
            target.radioGroup = null;
            this.rechargeButtonView.setOnClickListener(null);
            this.rechargeButtonView = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
        }
    }
}
