/*
 * Binds the goodsImg image view of an IndicatorPageAdapter.ViewHolder by id from the item view and
 * clears it in unbind. A missing view fails with an exception naming the field, and calling unbind
 * twice throws.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class IndicatorPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndicatorPageAdapter.ViewHolder target;

  @UiThread
  public IndicatorPageAdapter$ViewHolder_ViewBinding(IndicatorPageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorPageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
  }
}
