/*
 * Binds the photo image and its delete icon of a PhotoChoiceAdapter.ViewHolder to children of a
 * row view, and clears both fields in unbind.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class PhotoChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoChoiceAdapter.ViewHolder target;

  @UiThread
  public PhotoChoiceAdapter$ViewHolder_ViewBinding(PhotoChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ig_photo = Utils.findRequiredViewAsType(source, R.id.ig_photo, "field 'ig_photo'", ImageView.class);
    // Throws if the row view has no ImageView with this id.
    target.ig_photo_del = Utils.findRequiredViewAsType(source, R.id.ig_photo_del, "field 'ig_photo_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoChoiceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig_photo = null;
    target.ig_photo_del = null;
  }
}
