/*
 * Binds the title, learner count, time and cover image fields of a media list row holder to views
 * found by id and checked by type. unbind nulls all four and the stored target, so a repeated
 * unbind throws IllegalStateException instead of running twice.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class CommercialImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommercialImageListAdapter.ViewHolder target;

  @UiThread
  public CommercialImageListAdapter$ViewHolder_ViewBinding(CommercialImageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent from the row layout or the view
    // has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_learn_number = Utils.findRequiredViewAsType(source, R.id.tv_learn_number, "field 'tv_learn_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ig_video_cover = Utils.findRequiredViewAsType(source, R.id.ig_video_cover, "field 'ig_video_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialImageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_learn_number = null;
    target.tv_time = null;
    target.ig_video_cover = null;
  }
}
