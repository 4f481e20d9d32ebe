/*
 * Attaches the title, learner-count and cover views of a CommercialVideoListAdapter.ViewHolder to
 * matching children of the item view. Unbind clears them again. Every lookup is required, so a
 * missing view fails at construction with an exception naming the field.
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

public class CommercialVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommercialVideoListAdapter.ViewHolder target;

  @UiThread
  public CommercialVideoListAdapter$ViewHolder_ViewBinding(CommercialVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_learn_number = Utils.findRequiredViewAsType(source, R.id.tv_learn_number, "field 'tv_learn_number'", TextView.class);
    target.ig_video_cover = Utils.findRequiredViewAsType(source, R.id.ig_video_cover, "field 'ig_video_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialVideoListAdapter.ViewHolder target = this.target;
    // Because the target reference is nulled before the fields, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_learn_number = null;
    target.ig_video_cover = null;
  }
}
