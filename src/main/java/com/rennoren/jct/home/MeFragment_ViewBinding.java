/*
 * Binds the views of a MeFragment's layout to its fields and sends clicks from 23 views to that
 * fragment's single onViewClicked method, then undoes all of it in unbind. The constructor looks
 * up each view by id under the source view. It casts a view only where a fragment field needs its
 * type, and keeps each clickable view in a field of its own so unbind can clear its listener
 * later. Each listener is a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, so that method has to tell the views apart by id. unbind may run only
 * once, after construction.
 */
package com.rennoren.jct.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.youth.banner.Banner;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MeFragment target;

  /**
   * This field and the 22 below it hold only the clickable views, so unbind can remove their
   * listeners without looking them up again.
   */
  private View viewIgUserImage;

  private View viewIgSettingIcon;

  private View viewRlMeParticulars;

  private View viewMeTopUp;

  private View viewMeExchange;

  private View viewRlMeContribute;

  private View viewOrderAll;

  private View viewLlToBePaid;

  private View viewLlGoodsShipped;

  private View viewLlGoodsReceived;

  private View viewLlFinished;

  private View viewLlMyPromotion;

  private View viewLlShop;

  private View viewLlAddress;

  private View viewLlTool1;

  private View viewLlTool5;

  private View viewLlTool6;

  private View viewLlTool7;

  private View viewLlTool8;

  private View viewLlTool9;

  private View viewLlTool10;

  private View viewLlTool11;

  private View viewLlTool12;

  /**
   * source is the view tree searched for every id; an id that is not found makes the constructor
   * throw, and the message names the field or method from the description string, so the layout
   * has to contain all 12 bound fields and all 23 click targets.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each lookup whose view also gets a listener.
    View view;
    // ig_user_image is both a field and a click source, so it is looked up once, cast to ImageView
    // for the field and also kept in viewIgUserImage.
    view = Utils.findRequiredView(source, R.id.ig_user_image, "field 'ig_user_image' and method 'onViewClicked'");
    target.ig_user_image = Utils.castView(view, R.id.ig_user_image, "field 'ig_user_image'", ImageView.class);
    viewIgUserImage = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // fragment until unbind replaces the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next eleven lookups only fill fields and add no listener, so unbind just sets them back
    // to null.
    target.ig_vip_flag = Utils.findRequiredViewAsType(source, R.id.ig_vip_flag, "field 'ig_vip_flag'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.me_money_amount = Utils.findRequiredViewAsType(source, R.id.me_money_amount, "field 'me_money_amount'", TextView.class);
    target.me_contribute = Utils.findRequiredViewAsType(source, R.id.me_contribute, "field 'me_contribute'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_to_be_paid_number = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid_number, "field 'tv_to_be_paid_number'", TextView.class);
    target.tv_goods_shipped_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_shipped_number, "field 'tv_goods_shipped_number'", TextView.class);
    target.tv_goods_received_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_received_number, "field 'tv_goods_received_number'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.mall_banner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mall_banner'", Banner.class);
    // From here on each view only gets a click listener and is not stored on the fragment, so it
    // is not cast to a narrower type.
    view = Utils.findRequiredView(source, R.id.ig_setting_icon, "method 'onViewClicked'");
    viewIgSettingIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_particulars, "method 'onViewClicked'");
    viewRlMeParticulars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_top_up, "method 'onViewClicked'");
    viewMeTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_exchange, "method 'onViewClicked'");
    viewMeExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_contribute, "method 'onViewClicked'");
    viewRlMeContribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_all, "method 'onViewClicked'");
    viewOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_be_paid, "method 'onViewClicked'");
    viewLlToBePaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_shipped, "method 'onViewClicked'");
    viewLlGoodsShipped = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_received, "method 'onViewClicked'");
    viewLlGoodsReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finished, "method 'onViewClicked'");
    viewLlFinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_promotion, "method 'onViewClicked'");
    viewLlMyPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    viewLlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tool rows bound here are 1 and 5 through 12; each sends its click to the same
    // onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.ll_tool_1, "method 'onViewClicked'");
    viewLlTool1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_5, "method 'onViewClicked'");
    viewLlTool5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_6, "method 'onViewClicked'");
    viewLlTool6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_7, "method 'onViewClicked'");
    viewLlTool7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_8, "method 'onViewClicked'");
    viewLlTool8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_9, "method 'onViewClicked'");
    viewLlTool9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_10, "method 'onViewClicked'");
    viewLlTool10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_11, "method 'onViewClicked'");
    viewLlTool11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tool_12, "method 'onViewClicked'");
    viewLlTool12 = view;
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
    // The fragment is copied to a local before this.target is nulled, so the lines below can still
    // reach its fields.
    MeFragment target = this.target;
    // A second call finds null here and throws IllegalStateException instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to views of the layout being torn
    // down.
    target.ig_user_image = null;
    target.ig_vip_flag = null;
    target.tv_user_name = null;
    target.tv_user_id = null;
    target.me_money_amount = null;
    target.me_contribute = null;
    target.tv_shop = null;
    target.tv_to_be_paid_number = null;
    target.tv_goods_shipped_number = null;
    target.tv_goods_received_number = null;
    target.cardView = null;
    target.mall_banner = null;

    // Each listener is replaced with null before its field is cleared; the listener holds the
    // fragment, so this breaks the reference from each view back to it.
    viewIgUserImage.setOnClickListener(null);
    viewIgUserImage = null;
    viewIgSettingIcon.setOnClickListener(null);
    viewIgSettingIcon = null;
    viewRlMeParticulars.setOnClickListener(null);
    viewRlMeParticulars = null;
    viewMeTopUp.setOnClickListener(null);
    viewMeTopUp = null;
    viewMeExchange.setOnClickListener(null);
    viewMeExchange = null;
    viewRlMeContribute.setOnClickListener(null);
    viewRlMeContribute = null;
    viewOrderAll.setOnClickListener(null);
    viewOrderAll = null;
    viewLlToBePaid.setOnClickListener(null);
    viewLlToBePaid = null;
    viewLlGoodsShipped.setOnClickListener(null);
    viewLlGoodsShipped = null;
    viewLlGoodsReceived.setOnClickListener(null);
    viewLlGoodsReceived = null;
    viewLlFinished.setOnClickListener(null);
    viewLlFinished = null;
    viewLlMyPromotion.setOnClickListener(null);
    viewLlMyPromotion = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlTool1.setOnClickListener(null);
    viewLlTool1 = null;
    viewLlTool5.setOnClickListener(null);
    viewLlTool5 = null;
    viewLlTool6.setOnClickListener(null);
    viewLlTool6 = null;
    viewLlTool7.setOnClickListener(null);
    viewLlTool7 = null;
    viewLlTool8.setOnClickListener(null);
    viewLlTool8 = null;
    viewLlTool9.setOnClickListener(null);
    viewLlTool9 = null;
    viewLlTool10.setOnClickListener(null);
    viewLlTool10 = null;
    viewLlTool11.setOnClickListener(null);
    viewLlTool11 = null;
    viewLlTool12.setOnClickListener(null);
    viewLlTool12 = null;
  }
}
