/*
 * Binds MyClientListAct's view fields to their layout views by id, sends clicks on the back button
 * to onViewClicked, and clears those references on unbind. The one-argument constructor searches
 * the activity's window decor view. Each lookup throws if a required view is missing or has the
 * wrong type. unbind works once only: a second call finds target null and throws.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.FrameLayout;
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

public class MyClientListAct_ViewBinding implements Unbinder {
  private MyClientListAct target;

  /**
   * Kept so unbind can detach the click listener, since the activity has no field for the back
   * view.
   */
  private View viewTitleback;

  @UiThread
  public MyClientListAct_ViewBinding(MyClientListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientListAct_ViewBinding(final MyClientListAct target, View source) {
    this.target = target;

    View view;
    target.tv_direct_cnt = Utils.findRequiredViewAsType(source, R.id.tv_direct_cnt, "field 'tv_direct_cnt'", TextView.class);
    target.tv_team_cnt = Utils.findRequiredViewAsType(source, R.id.tv_team_cnt, "field 'tv_team_cnt'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.frame_home_search = Utils.findRequiredViewAsType(source, R.id.frame_home_search, "field 'frame_home_search'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clear target first so a repeated unbind is rejected by the check above.
    this.target = null;

    target.tv_direct_cnt = null;
    target.tv_team_cnt = null;
    target.mSwipeLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.nestedScrollView = null;
    target.frame_home_search = null;

    // The listener is removed here because the activity fields above never held this view.
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
  }
}
