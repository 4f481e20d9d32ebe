/*
 * Looks up QQTaskAct's views, stores them in its fields, and forwards clicks on the confirm text,
 * the back arrow and the copy-link view to the activity's onViewClicked. The one-argument
 * constructor passes the window's decor view to the two-argument constructor, which does all
 * lookups, so the layout must already be inflated. unbind clears the target, nulls each of the six
 * view fields and removes all three listeners.
 */
package com.rennoren.jct.me.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

@SuppressWarnings("unchecked")
public class QQTaskAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value tells unbind that bindings were
     * already removed.
     */
    private QQTaskAct target;

    /**
     * These references exist only so unbind can remove the click listeners installed below.
     */
    private View viewTitleback;
    private View viewConfirm;
    private View viewCopyUrl;

    @UiThread
    public QQTaskAct_ViewBinding(QQTaskAct target) {
        // The decor view covers the whole window, so lookups reach every view in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QQTaskAct_ViewBinding(final QQTaskAct target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_confirm is looked up once and then cast, since it is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        // The debouncing listener ignores quick repeat taps, so opening the add screen happens
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
        // The back arrow and copy-link view are bound only for clicks, so the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
        viewCopyUrl = view;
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
        QQTaskAct target = this.target;
        // A repeated unbind throws here before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_confirm = null;
        target.mSwipeLayout = null;
        target.nestedScrollView = null;
        target.recyclerView = null;
        target.empty_layout = null;

        // Removing the listeners lets go of the anonymous classes, each of which holds the
        // activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
        viewCopyUrl.setOnClickListener(null);
        viewCopyUrl = null;
    }
}
