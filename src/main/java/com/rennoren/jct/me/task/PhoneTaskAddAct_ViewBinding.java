/*
 * Looks up PhoneTaskAddAct's views by id, stores them in its fields, and forwards clicks on the
 * back arrow and the confirm text to the activity's onViewClicked. The one-argument constructor
 * passes the window's decor view to the two-argument constructor, which performs all lookups, so
 * the activity's content view must already be inflated. unbind undoes the binding: it clears the
 * target, sets each of the thirteen view fields to null and detaches both listeners.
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
public class PhoneTaskAddAct_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats a null value as a sign that bindings
     * were already cleared.
     */
    private PhoneTaskAddAct target;

    /**
     * These two click views are kept only so unbind can remove their listeners; the activity has
     * no fields for them.
     */
    private View viewTitleback;
    private View viewConfirm;

    @UiThread
    public PhoneTaskAddAct_ViewBinding(PhoneTaskAddAct target) {
        // The decor view is the root of the whole window, so lookups reach every view in the
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneTaskAddAct_ViewBinding(final PhoneTaskAddAct target, View source) {
        this.target = target;

        View view;
        // Every field the activity hides or relabels in initView is bound here, so each of these
        // ids must exist in the layout even when its view is never shown.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_account_msg = Utils.findRequiredViewAsType(source, R.id.tv_account_msg, "field 'tv_account_msg'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.tv_pwd_msg = Utils.findRequiredViewAsType(source, R.id.tv_pwd_msg, "field 'tv_pwd_msg'", TextView.class);
        target.tv_name_msg = Utils.findRequiredViewAsType(source, R.id.tv_name_msg, "field 'tv_name_msg'", TextView.class);
        target.tv_card_msg = Utils.findRequiredViewAsType(source, R.id.tv_card_msg, "field 'tv_card_msg'", TextView.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", EditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
        // Both click views are found only for their clicks, which is why the lookup message names
        // the method and no field.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap on confirm sends one
        // upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        PhoneTaskAddAct target = this.target;
        // Calling unbind twice throws here, before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rl_remark = null;
        target.tv_remark = null;
        target.tv_title = null;
        target.tv_account_msg = null;
        target.tv_hint = null;
        target.tv_pwd_msg = null;
        target.tv_name_msg = null;
        target.tv_card_msg = null;
        target.tv_pwd = null;
        target.tv_account = null;
        target.tv_name = null;
        target.tv_card = null;

        // Detaching the listeners releases the anonymous classes that hold a reference to the
        // activity.
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
