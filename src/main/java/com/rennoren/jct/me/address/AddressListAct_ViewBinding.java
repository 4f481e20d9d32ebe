/*
 * Wires AddressListAct to its layout. The constructor looks up the title, refresh layout, recycler
 * view and empty-state view inside the source view and stores them in the activity's fields. It
 * then hooks the back button and the add-address button to the activity's single onViewClicked
 * handler. unbind reverses that work and may be called only once.
 */
package com.rennoren.jct.me.address;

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

public class AddressListAct_ViewBinding implements Unbinder {
  private AddressListAct target;

  private View viewTitleback;

  private View viewTvAddAddress;

  @UiThread
  public AddressListAct_ViewBinding(AddressListAct target) {
    // With no source given, lookups run over the activity window's decor view, so the layout must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListAct_ViewBinding(final AddressListAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    // Both click targets share onViewClicked, so the activity has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAct target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    // Listeners are removed so the views stop holding the anonymous handlers, which capture the
    // activity.
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
  }
}
