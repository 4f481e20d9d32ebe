/*
 * Connects CommercialCollegeListAct to its layout by assigning the title, refresh layout,
 * RecyclerView and empty view to the activity's fields from their required ids. It also routes
 * taps on the back view to onViewClicked through a debouncing listener. unbind clears these fields
 * and the listener, and a second call throws.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class CommercialCollegeListAct_ViewBinding implements Unbinder {
  private CommercialCollegeListAct target;

  private View titlebackView;

  @UiThread
  public CommercialCollegeListAct_ViewBinding(CommercialCollegeListAct target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialCollegeListAct_ViewBinding(final CommercialCollegeListAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view with id rv_video is assigned to the recyclerView field, so the field name and the
    // id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    // Debouncing drops a rapid second tap, so back cannot call finish twice in a burst.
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
    CommercialCollegeListAct target = this.target;
    // target is cleared before the fields, so any later unbind call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
  }
}
