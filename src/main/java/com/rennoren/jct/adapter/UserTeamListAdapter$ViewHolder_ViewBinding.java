package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class UserTeamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTeamListAdapter.ViewHolder target;

  @UiThread
  public UserTeamListAdapter$ViewHolder_ViewBinding(UserTeamListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ig_head = Utils.findRequiredViewAsType(source, R.id.ig_head, "field 'ig_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    target.tv_team_cnt = Utils.findRequiredViewAsType(source, R.id.tv_team_cnt, "field 'tv_team_cnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTeamListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig_head = null;
    target.tv_user_name = null;
    target.tv_account = null;
    target.tv_register_time = null;
    target.tv_team_cnt = null;
  }
}
