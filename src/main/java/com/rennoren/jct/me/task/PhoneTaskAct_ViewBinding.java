/*
 * Looks up PhoneTaskAct's views, stores them in its fields, and sends clicks on the confirm text
 * and the back arrow to the activity's onViewClicked. The one-argument constructor passes the
 * window's decor view to the two-argument constructor, which does all lookups, so the content view
 * must already be set. unbind reverses the work: it clears the target, nulls each bound field and
 * removes both listeners.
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
public class PhoneTaskAct_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind, which uses a null value
     * to detect a second call.
     */
    private PhoneTaskAct target;

    /**
     * Kept only so unbind can remove the listeners it installed here.
     */
    private View viewConfirm;
    private View viewTitleback;

    @UiThread
    public PhoneTaskAct_ViewBinding(PhoneTaskAct target) {
        // Searching from the decor view covers the whole window, so any id in the inflated content
        // layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneTaskAct_ViewBinding(final PhoneTaskAct target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_confirm is both a field and a click target, so it is looked up once here and then
        // cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap calls onViewClicked once.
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
        // The back arrow is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = view;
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
        PhoneTaskAct target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_confirm = null;
        target.mSwipeLayout = null;
        target.nestedScrollView = null;
        target.recyclerView = null;
        target.empty_layout = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // classes.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
    }
}
