/*
 * Looks up QQTaskAddAct's views by id, stores them in its eight view fields, and forwards clicks
 * on the back arrow and the confirm text to the activity's onViewClicked. The one-argument
 * constructor passes the window's decor view to the two-argument constructor, which does the
 * lookups, so the content view must already be set. unbind clears the target, nulls the eight
 * fields and detaches both listeners.
 */
package com.rennoren.jct.me.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

@SuppressWarnings("unchecked")
public class QQTaskAddAct_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats null as already unbound.
     */
    private QQTaskAddAct target;

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View viewConfirm;
    private View viewTitleback;

    @UiThread
    public QQTaskAddAct_ViewBinding(QQTaskAddAct target) {
        // The decor view is the window's root, so every id in the content layout can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QQTaskAddAct_ViewBinding(final QQTaskAddAct target, View source) {
        this.target = target;

        View view;
        // Unlike the phone form binding, this binds no label or hint views, only the title, remark
        // row and four inputs.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", EditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
        // Both clickable views are bound for their clicks only, without fields.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on confirm sends one
        // click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QQTaskAddAct target = this.target;
        // Unbinding twice throws here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rl_remark = null;
        target.tv_remark = null;
        target.tv_title = null;
        target.tv_pwd = null;
        target.tv_account = null;
        target.tv_name = null;
        target.tv_card = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
