/*
 * Wires a GoodsSearchAct's views and click handlers from a view tree, and later clears them. The
 * constructor looks up five required views by id and assigns them to the activity's fields. It
 * then registers debounced click listeners on the back view and the search view, and both pass the
 * clicked view to onViewClicked. unbind must run once after binding: it nulls the fields and
 * detaches the listeners, and a second call throws.
 */
package com.rennoren.jct.mall;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class GoodsSearchAct_ViewBinding implements Unbinder {
  private GoodsSearchAct target;

  /**
   * Kept only so unbind can detach the listener; the back view is not a field of the activity.
   */
  private View igBackView;

  private View searchView;

  @UiThread
  public GoodsSearchAct_ViewBinding(GoodsSearchAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchAct_ViewBinding(final GoodsSearchAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.rv_history_search = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rv_history_search'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.ig_back, "method 'onViewClicked'");
    igBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, which gets the clicked view so it can tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search = null;
    target.rv_history_search = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    igBackView.setOnClickListener(null);
    igBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
