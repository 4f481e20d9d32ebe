/*
 * Connects the activity's annotated fields to views in its layout and forwards clicks on the three
 * filter tabs and the back button to onViewClicked. The constructor runs once with the activity
 * and a root view. It looks up each view by id, casts it to the field's type and attaches a
 * debouncing click listener, and unbind later undoes both steps. The binding keeps its own
 * references to the clickable views so it can remove their listeners after the activity's fields
 * have been cleared.
 */
package com.rennoren.jct.me.account;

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

public class AmountParticularsAct_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AmountParticularsAct target;
    /**
     * Kept apart from the activity's fields so unbind can still detach listeners after clearing
     * those fields.
     */
    private View viewTvAll;
    private View viewTvExpend;
    private View viewTvIncome;
    private View viewTitleback;
    @UiThread
    public AmountParticularsAct_ViewBinding(AmountParticularsAct target) {
        // Searches the whole window from the decor view, so it must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public AmountParticularsAct_ViewBinding(final AmountParticularsAct target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Looks up the tab as a plain View first so the same instance can be cast into the field
        // and also given a click listener; a missing id throws with the quoted description.
        View tv_all = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
        target.tv_all = Utils.castView(tv_all, R.id.tv_all, "field 'tv_all'", TextView.class);
        viewTvAll = tv_all;
        // The debouncing listener drops clicks that come too close together, then passes the
        // clicked view to onViewClicked, whose switch on the view id picks the action.
        tv_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_expend = Utils.findRequiredView(source, R.id.tv_expend, "field 'tv_expend' and method 'onViewClicked'");
        target.tv_expend = Utils.castView(tv_expend, R.id.tv_expend, "field 'tv_expend'", TextView.class);
        viewTvExpend = tv_expend;
        tv_expend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_income = Utils.findRequiredView(source, R.id.tv_income, "field 'tv_income' and method 'onViewClicked'");
        target.tv_income = Utils.castView(tv_income, R.id.tv_income, "field 'tv_income'", TextView.class);
        viewTvIncome = tv_income;
        tv_income.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The back button has no field in the activity, only a click handler, so it is kept only
        // here.
        View titleback = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = titleback;
        titleback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmountParticularsAct target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_all = null;
        target.tv_expend = null;
        target.tv_income = null;
        target.mSwipeLayout = null;
        target.recyclerView = null;
        target.empty_layout = null;
        target.nestedScrollView = null;

        // Removing the listeners means the views no longer hold a reference back to the activity.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvExpend.setOnClickListener(null);
        viewTvExpend = null;
        viewTvIncome.setOnClickListener(null);
        viewTvIncome = null;
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
    }
}
