/*
 * Connects CommercialCollegeVideoDetailAct to its layout: the player view, cover image and status
 * icon go into the activity's fields. Taps on the player view, status icon, back view and share
 * view are routed to onViewClicked through debouncing listeners. unbind clears the fields and all
 * four listeners, and a second call throws.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CommercialCollegeVideoDetailAct_ViewBinding implements Unbinder {
  private CommercialCollegeVideoDetailAct target;

  private View playerCloudView;

  private View playStatusView;

  private View titlebackView;

  private View otherView;

  @UiThread
  public CommercialCollegeVideoDetailAct_ViewBinding(CommercialCollegeVideoDetailAct target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialCollegeVideoDetailAct_ViewBinding(final CommercialCollegeVideoDetailAct target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; castView then checks the type,
    // and a missing view or the wrong type throws with the field's name.
    view = Utils.findRequiredView(source, R.id.player_cloud_view, "field 'mPlayerView' and method 'onViewClicked'");
    target.mPlayerView = Utils.castView(view, R.id.player_cloud_view, "field 'mPlayerView'", TXCloudVideoView.class);
    playerCloudView = view;
    // Taps on the video surface reach the same handler as the status icon, so either one toggles
    // pause.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cover image has only a field and no click handler, so taps on it do not toggle playback.
    target.player_iv_cover = Utils.findRequiredViewAsType(source, R.id.player_iv_cover, "field 'player_iv_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_status, "field 'play_status' and method 'onViewClicked'");
    target.play_status = Utils.castView(view, R.id.play_status, "field 'play_status'", ImageView.class);
    playStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialCollegeVideoDetailAct target = this.target;
    // Clearing target first makes unbind one-shot; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.player_iv_cover = null;
    target.play_status = null;

    // Each listener is removed from its view before the reference is dropped, so these views no
    // longer call into the activity after unbind.
    playerCloudView.setOnClickListener(null);
    playerCloudView = null;
    playStatusView.setOnClickListener(null);
    playStatusView = null;
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
