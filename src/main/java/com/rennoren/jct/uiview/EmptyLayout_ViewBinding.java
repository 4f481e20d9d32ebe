/*
 * A ButterKnife binding for EmptyLayout: it looks up the layout's child views by id, assigns them
 * to the package-visible fields, and wires the error text's click to onClick. unbind reverses this
 * by clearing the fields and the listener, and it can be called only once per instance.
 */
package com.rennoren.jct.uiview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class EmptyLayout_ViewBinding implements Unbinder {
  private EmptyLayout target;

  private View tvNetErrorView;

  @UiThread
  public EmptyLayout_ViewBinding(EmptyLayout target) {
    // The layout is its own view root, so child lookups search inside EmptyLayout itself.
    this(target, target);
  }

  @UiThread
  public EmptyLayout_ViewBinding(final EmptyLayout target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, using the given description, if the id is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_net_error, "field 'mTvErrorMessage' and method 'onClick'");
    target.mTvErrorMessage = Utils.castView(view, R.id.tv_net_error, "field 'mTvErrorMessage'", TextView.class);
    // The view is kept so that unbind can remove the click listener it sets.
    tvNetErrorView = view;
    // The debouncing listener ignores rapid repeated clicks, so a retry fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_order_empty = Utils.findRequiredViewAsType(source, R.id.tv_order_empty, "field 'tv_order_empty'", TextView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_net_empty, "field 'mTvEmptyMessage'", TextView.class);
    target.mTvEmptyGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods_empty, "field 'mTvEmptyGoods'", TextView.class);
    target.mRlEmptyContainer = Utils.findRequiredView(source, R.id.rl_empty_container, "field 'mRlEmptyContainer'");
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyLayout target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvErrorMessage = null;
    target.tv_order_empty = null;
    target.mTvEmptyMessage = null;
    target.mTvEmptyGoods = null;
    target.mRlEmptyContainer = null;
    target.mEmptyLayout = null;

    // Removing the listener drops its reference to target, so a detached layout is not kept alive
    // through this view.
    tvNetErrorView.setOnClickListener(null);
    tvNetErrorView = null;
  }
}
