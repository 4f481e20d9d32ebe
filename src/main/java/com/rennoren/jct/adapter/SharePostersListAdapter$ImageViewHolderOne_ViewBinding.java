/*
 * Fills the layout and zxingImage fields of a SharePostersListAdapter.ImageViewHolderOne from its
 * item view and clears them on unbind. Each view is looked up by id and expected type, and a
 * missing view makes the constructor throw.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class SharePostersListAdapter$ImageViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SharePostersListAdapter.ImageViewHolderOne target;

  @UiThread
  public SharePostersListAdapter$ImageViewHolderOne_ViewBinding(
      SharePostersListAdapter.ImageViewHolderOne target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.zxingImage = Utils.findRequiredViewAsType(source, R.id.zxingImage, "field 'zxingImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostersListAdapter.ImageViewHolderOne target = this.target;
    // The first unbind nulls the target, so a second call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.zxingImage = null;
  }
}
