/*
 * Attaches the title, message, icon and background views of a FeedbackTextListAdapter.ViewHolder
 * to matching children of the item view, and nulls them in unbind. Unbind clears the target
 * reference first, so a repeated call throws.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class FeedbackTextListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackTextListAdapter.ViewHolder target;

  @UiThread
  public FeedbackTextListAdapter$ViewHolder_ViewBinding(FeedbackTextListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or wrong view class fails here with an exception naming the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ig_icon = Utils.findRequiredViewAsType(source, R.id.ig_icon, "field 'ig_icon'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTextListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_msg = null;
    target.ig_icon = null;
    target.rl_bg = null;
  }
}
