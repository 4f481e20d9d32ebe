/*
 * Connects SharePosterAct to its layout. It looks up the title, scroll view, carousel and
 * invite-code views in the given root and assigns them to the activity's fields. It also points
 * the back, copy, share-link and share-image views at onViewClicked through debouncing click
 * listeners. The single-argument constructor uses the activity window's decor view as the root,
 * and unbind clears the fields and listeners.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.DiscreteRecyclerView.DiscreteRecyclerView;

public class SharePosterAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private SharePosterAct target;

  /**
   * The four click views are kept here only so unbind can detach their listeners; none of them is
   * a field on the activity.
   */
  private View viewTitleBack;

  private View viewCopyCode;

  private View viewShareUrl;

  private View viewShareImage;

  @UiThread
  public SharePosterAct_ViewBinding(SharePosterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterAct_ViewBinding(final SharePosterAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DiscreteRecyclerView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    viewTitleBack = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewCopyCode = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onViewClicked'");
    viewCopyCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShareUrl = Utils.findRequiredView(source, R.id.ll_share_url, "method 'onViewClicked'");
    viewShareUrl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShareImage = Utils.findRequiredView(source, R.id.ll_share_image, "method 'onViewClicked'");
    viewShareImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterAct target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.tv_invite_code = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCopyCode.setOnClickListener(null);
    viewCopyCode = null;
    viewShareUrl.setOnClickListener(null);
    viewShareUrl = null;
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
  }
}
