/*
 * Attaches the title, learner-count, time and cover views of a CommercialListAdapter.ViewHolder to
 * matching children of an item view, and unbind detaches them again. Unbind clears the target
 * reference before nulling the fields, so calling it twice throws.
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

public class CommercialListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommercialListAdapter.ViewHolder target;

  @UiThread
  public CommercialListAdapter$ViewHolder_ViewBinding(CommercialListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails here with an
    // exception naming the field, not later during binding.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_learn_number = Utils.findRequiredViewAsType(source, R.id.tv_learn_number, "field 'tv_learn_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ig_video_cover = Utils.findRequiredViewAsType(source, R.id.ig_video_cover, "field 'ig_video_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_learn_number = null;
    target.tv_time = null;
    target.ig_video_cover = null;
  }
}
