/*
 * Connects ShopAct's seven TextView fields and five clickable views to views found under a given
 * root, and undoes this in unbind. Each clickable view gets a DebouncingOnClickListener that
 * forwards to ShopAct.onViewClicked, so all five taps go through that single switch. The clickable
 * views are kept in fields so unbind can remove their listeners later. unbind can succeed only
 * once: it clears target, and a second call throws.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ShopAct_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A null value here is how a repeated unbind is detected.
     */
    private ShopAct target;

    private View titlebackView;
    private View amountView;
    private View copyAdminLinkView;
    private View copyAdminUserNameView;
    private View copyAdminPasswordView;

    @UiThread
    public ShopAct_ViewBinding(ShopAct target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAct_ViewBinding(final ShopAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
        // quoted string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_amount=Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_shop_name=Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_shop_introduction=Utils.findRequiredViewAsType(source, R.id.tv_shop_introduction, "field 'tv_shop_introduction'", TextView.class);
        target.tv_admin_link=Utils.findRequiredViewAsType(source, R.id.tv_admin_link, "field 'tv_admin_link'", TextView.class);
        target.tv_admin_user_name=Utils.findRequiredViewAsType(source, R.id.tv_admin_user_name, "field 'tv_admin_user_name'", TextView.class);
        target.tv_admin_password=Utils.findRequiredViewAsType(source, R.id.tv_admin_password, "field 'tv_admin_password'", TextView.class);
        // The description string names the handler method in the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        titlebackView = view;
        // The debouncing listener suppresses a rapid second click, so one tap cannot trigger
        // onViewClicked twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_amount, "method 'onViewClicked'");
        amountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_copy_admin_link, "method 'onViewClicked'");
        copyAdminLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_copy_admin_user_name, "method 'onViewClicked'");
        copyAdminUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_copy_admin_password, "method 'onViewClicked'");
        copyAdminPasswordView = view;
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
        ShopAct target = this.target;
        // Guards against a second unbind, since every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call reaches the guard above.
        this.target = null;

        target.title = null;
        target.tv_amount = null;
        target.tv_shop_name = null;
        target.tv_shop_introduction = null;
        target.tv_admin_link = null;
        target.tv_admin_user_name = null;
        target.tv_admin_password = null;

        // Removing each listener drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        titlebackView.setOnClickListener(null);
        titlebackView = null;
        amountView.setOnClickListener(null);
        amountView = null;
        copyAdminLinkView.setOnClickListener(null);
        copyAdminLinkView = null;
        copyAdminUserNameView.setOnClickListener(null);
        copyAdminUserNameView = null;
        copyAdminPasswordView.setOnClickListener(null);
        copyAdminPasswordView = null;
    }
}
