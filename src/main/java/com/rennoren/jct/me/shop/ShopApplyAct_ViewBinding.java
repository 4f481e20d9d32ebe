/*
 * Looks up the views of the shop application form in ShopApplyAct and writes each one into the
 * matching activity field. It also routes clicks from seventeen views to the activity's single
 * onViewClicked handler. The constructor runs once on the UI thread against a root view. A missing
 * id or a wrong view type throws at that point, so the activity never works with a half-filled
 * form. The private View fields keep the clickable views so that unbind can detach their listeners
 * later. unbind may be called once only; afterwards every bound field of the activity is null.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

/**
 * Holds the activity and the clickable views between construction and unbind; the activity owns
 * this object and calls unbind when it no longer needs its views.
 */
public class ShopApplyAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ShopApplyAct target;

  /**
   * These View fields are kept only so unbind can remove the click listeners set below.
   * bankNameView and bankBranchNameView are the same objects as target.tv_bank_name and
   * target.tv_bank_branch_name. The other fifteen have no activity field.
   */
  private View bankNameView;

  private View bankBranchNameView;

  private View titleBackView;

  private View btnShopApplyView;

  private View llCategoryView;

  private View llAddressView;

  private View llCertPhotoAView;

  private View llCertPhotoBView;

  private View llShopPhotoView;

  private View llShopEntrancePhotoView;

  private View llLicensePhotoView;

  private View llHandHoldIdCardView;

  private View llCheckStandPhotoView;

  private View llIndustryLicensePhotoView;

  private View llBankCardAView;

  private View llBankCardBView;

  private View llLogoView;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; otherwise the first lookup finds nothing and throws IllegalStateException.
   */
  @UiThread
  public ShopApplyAct_ViewBinding(ShopApplyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Each description string
   * passed to Utils only appears in the exception message, when a view is missing or has the wrong
   * type.
   */
  @UiThread
  public ShopApplyAct_ViewBinding(final ShopApplyAct target, View source) {
    this.target = target;

    // view is reused for each clickable view. Each one is found once, cast into its field where
    // there is one, kept in a private field and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when R.id.title is
    // absent or is not a TextView; every following lookup behaves the same way.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ed_shop_name = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'ed_shop_name'", EditText.class);
    target.ed_merchant_name = Utils.findRequiredViewAsType(source, R.id.ed_merchant_name, "field 'ed_merchant_name'", EditText.class);
    target.ed_buss_auth_num = Utils.findRequiredViewAsType(source, R.id.ed_buss_auth_num, "field 'ed_buss_auth_num'", EditText.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ed_address_info = Utils.findRequiredViewAsType(source, R.id.ed_address_info, "field 'ed_address_info'", EditText.class);
    target.ed_introduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'ed_introduction'", EditText.class);
    target.ed_principal_person = Utils.findRequiredViewAsType(source, R.id.ed_principal_person, "field 'ed_principal_person'", EditText.class);
    target.ed_principal_cert_no = Utils.findRequiredViewAsType(source, R.id.ed_principal_cert_no, "field 'ed_principal_cert_no'", EditText.class);
    target.ed_principal_phone = Utils.findRequiredViewAsType(source, R.id.ed_principal_phone, "field 'ed_principal_phone'", EditText.class);
    target.ed_service_phone_no = Utils.findRequiredViewAsType(source, R.id.ed_service_phone_no, "field 'ed_service_phone_no'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ed_wechat = Utils.findRequiredViewAsType(source, R.id.ed_wechat, "field 'ed_wechat'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    // tv_bank_name is both a field and a click target. So it is found once as a plain View, then
    // cast separately, and the cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onViewClicked'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    bankNameView = view;
    // DebouncingOnClickListener drops a second click that arrives while an earlier debounced click
    // is still pending, so a fast double tap calls onViewClicked once. Every listener passes the
    // clicked view on, and the activity tells the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_bank_card_no = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_no, "field 'ed_bank_card_no'", EditText.class);
    target.ed_payee_name = Utils.findRequiredViewAsType(source, R.id.ed_payee_name, "field 'ed_payee_name'", EditText.class);
    // Same pattern as tv_bank_name: one lookup serves both the TextView field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_branch_name, "field 'tv_bank_branch_name' and method 'onViewClicked'");
    target.tv_bank_branch_name = Utils.castView(view, R.id.tv_bank_branch_name, "field 'tv_bank_branch_name'", TextView.class);
    bankBranchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each photo slot binds three views: the image ig_X, an icon ig_X_icon and a message text
    // tv_X_msg. The clickable container ll_X for the same slot is bound further down.
    target.ig_certPhotoA = Utils.findRequiredViewAsType(source, R.id.ig_certPhotoA, "field 'ig_certPhotoA'", ImageView.class);
    target.ig_certPhotoA_icon = Utils.findRequiredViewAsType(source, R.id.ig_certPhotoA_icon, "field 'ig_certPhotoA_icon'", ImageView.class);
    target.tv_certPhotoA_msg = Utils.findRequiredViewAsType(source, R.id.tv_certPhotoA_msg, "field 'tv_certPhotoA_msg'", TextView.class);
    target.ig_certPhotoB = Utils.findRequiredViewAsType(source, R.id.ig_certPhotoB, "field 'ig_certPhotoB'", ImageView.class);
    target.ig_certPhotoB_icon = Utils.findRequiredViewAsType(source, R.id.ig_certPhotoB_icon, "field 'ig_certPhotoB_icon'", ImageView.class);
    target.tv_certPhotoB_msg = Utils.findRequiredViewAsType(source, R.id.tv_certPhotoB_msg, "field 'tv_certPhotoB_msg'", TextView.class);
    target.ig_shopPhoto = Utils.findRequiredViewAsType(source, R.id.ig_shopPhoto, "field 'ig_shopPhoto'", ImageView.class);
    target.ig_shopPhoto_icon = Utils.findRequiredViewAsType(source, R.id.ig_shopPhoto_icon, "field 'ig_shopPhoto_icon'", ImageView.class);
    target.tv_shopPhoto_msg = Utils.findRequiredViewAsType(source, R.id.tv_shopPhoto_msg, "field 'tv_shopPhoto_msg'", TextView.class);
    target.ig_shopEntrancePhoto = Utils.findRequiredViewAsType(source, R.id.ig_shopEntrancePhoto, "field 'ig_shopEntrancePhoto'", ImageView.class);
    target.ig_shopEntrancePhoto_icon = Utils.findRequiredViewAsType(source, R.id.ig_shopEntrancePhoto_icon, "field 'ig_shopEntrancePhoto_icon'", ImageView.class);
    target.tv_shopEntrancePhoto_msg = Utils.findRequiredViewAsType(source, R.id.tv_shopEntrancePhoto_msg, "field 'tv_shopEntrancePhoto_msg'", TextView.class);
    target.ig_licensePhoto = Utils.findRequiredViewAsType(source, R.id.ig_licensePhoto, "field 'ig_licensePhoto'", ImageView.class);
    target.ig_licensePhoto_icon = Utils.findRequiredViewAsType(source, R.id.ig_licensePhoto_icon, "field 'ig_licensePhoto_icon'", ImageView.class);
    target.tv_licensePhoto_msg = Utils.findRequiredViewAsType(source, R.id.tv_licensePhoto_msg, "field 'tv_licensePhoto_msg'", TextView.class);
    target.ig_handHoldIdCard = Utils.findRequiredViewAsType(source, R.id.ig_handHoldIdCard, "field 'ig_handHoldIdCard'", ImageView.class);
    target.ig_handHoldIdCard_icon = Utils.findRequiredViewAsType(source, R.id.ig_handHoldIdCard_icon, "field 'ig_handHoldIdCard_icon'", ImageView.class);
    target.tv_handHoldIdCard_msg = Utils.findRequiredViewAsType(source, R.id.tv_handHoldIdCard_msg, "field 'tv_handHoldIdCard_msg'", TextView.class);
    target.ig_checkStandPhoto = Utils.findRequiredViewAsType(source, R.id.ig_checkStandPhoto, "field 'ig_checkStandPhoto'", ImageView.class);
    target.ig_checkStandPhoto_icon = Utils.findRequiredViewAsType(source, R.id.ig_checkStandPhoto_icon, "field 'ig_checkStandPhoto_icon'", ImageView.class);
    target.tv_checkStandPhoto_msg = Utils.findRequiredViewAsType(source, R.id.tv_checkStandPhoto_msg, "field 'tv_checkStandPhoto_msg'", TextView.class);
    target.ig_industryLicensePhoto = Utils.findRequiredViewAsType(source, R.id.ig_industryLicensePhoto, "field 'ig_industryLicensePhoto'", ImageView.class);
    target.ig_industryLicensePhoto_icon = Utils.findRequiredViewAsType(source, R.id.ig_industryLicensePhoto_icon, "field 'ig_industryLicensePhoto_icon'", ImageView.class);
    target.tv_industryLicensePhoto_msg = Utils.findRequiredViewAsType(source, R.id.tv_industryLicensePhoto_msg, "field 'tv_industryLicensePhoto_msg'", TextView.class);
    target.ig_bankCardA = Utils.findRequiredViewAsType(source, R.id.ig_bankCardA, "field 'ig_bankCardA'", ImageView.class);
    target.ig_bankCardA_icon = Utils.findRequiredViewAsType(source, R.id.ig_bankCardA_icon, "field 'ig_bankCardA_icon'", ImageView.class);
    target.tv_bankCardA_msg = Utils.findRequiredViewAsType(source, R.id.tv_bankCardA_msg, "field 'tv_bankCardA_msg'", TextView.class);
    target.ig_bankCardB = Utils.findRequiredViewAsType(source, R.id.ig_bankCardB, "field 'ig_bankCardB'", ImageView.class);
    target.ig_bankCardB_icon = Utils.findRequiredViewAsType(source, R.id.ig_bankCardB_icon, "field 'ig_bankCardB_icon'", ImageView.class);
    target.tv_bankCardB_msg = Utils.findRequiredViewAsType(source, R.id.tv_bankCardB_msg, "field 'tv_bankCardB_msg'", TextView.class);
    // The logo slot binds only an image and tv_mainImg_msg, with no icon view.
    target.ig_logo = Utils.findRequiredViewAsType(source, R.id.ig_logo, "field 'ig_logo'", ImageView.class);
    target.tv_mainImg_msg = Utils.findRequiredViewAsType(source, R.id.tv_mainImg_msg, "field 'tv_mainImg_msg'", TextView.class);
    // From here on the views have no activity field and are bound for clicks only, so each
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_apply, "method 'onViewClicked'");
    btnShopApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eleven photo containers from ll_certPhotoA to ll_logo follow the same pattern. Each view
    // is stored before its listener is set, so unbind can reach every view that got a listener.
    view = Utils.findRequiredView(source, R.id.ll_certPhotoA, "method 'onViewClicked'");
    llCertPhotoAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certPhotoB, "method 'onViewClicked'");
    llCertPhotoBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopPhoto, "method 'onViewClicked'");
    llShopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopEntrancePhoto, "method 'onViewClicked'");
    llShopEntrancePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_licensePhoto, "method 'onViewClicked'");
    llLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handHoldIdCard, "method 'onViewClicked'");
    llHandHoldIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_checkStandPhoto, "method 'onViewClicked'");
    llCheckStandPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industryLicensePhoto, "method 'onViewClicked'");
    llIndustryLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankCardA, "method 'onViewClicked'");
    llBankCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankCardB, "method 'onViewClicked'");
    llBankCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_logo is the last binding. A new clickable view needs a private field, a block like this
    // one, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_logo, "method 'onViewClicked'");
    llLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls this.target before anything else. A second call therefore
   * stops at the null check with a clear IllegalStateException instead of failing on an
   * already-null view field.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopApplyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code in ShopApplyAct
    // that reads these fields after unbind gets a NullPointerException.
    target.title = null;
    target.ed_shop_name = null;
    target.ed_merchant_name = null;
    target.ed_buss_auth_num = null;
    target.tv_category_name = null;
    target.tv_address = null;
    target.ed_address_info = null;
    target.ed_introduction = null;
    target.ed_principal_person = null;
    target.ed_principal_cert_no = null;
    target.ed_principal_phone = null;
    target.ed_service_phone_no = null;
    target.ed_email = null;
    target.ed_wechat = null;
    target.ed_qq = null;
    target.tv_bank_name = null;
    target.ed_bank_card_no = null;
    target.ed_payee_name = null;
    target.tv_bank_branch_name = null;
    target.ig_certPhotoA = null;
    target.ig_certPhotoA_icon = null;
    target.tv_certPhotoA_msg = null;
    target.ig_certPhotoB = null;
    target.ig_certPhotoB_icon = null;
    target.tv_certPhotoB_msg = null;
    target.ig_shopPhoto = null;
    target.ig_shopPhoto_icon = null;
    target.tv_shopPhoto_msg = null;
    target.ig_shopEntrancePhoto = null;
    target.ig_shopEntrancePhoto_icon = null;
    target.tv_shopEntrancePhoto_msg = null;
    target.ig_licensePhoto = null;
    target.ig_licensePhoto_icon = null;
    target.tv_licensePhoto_msg = null;
    target.ig_handHoldIdCard = null;
    target.ig_handHoldIdCard_icon = null;
    target.tv_handHoldIdCard_msg = null;
    target.ig_checkStandPhoto = null;
    target.ig_checkStandPhoto_icon = null;
    target.tv_checkStandPhoto_msg = null;
    target.ig_industryLicensePhoto = null;
    target.ig_industryLicensePhoto_icon = null;
    target.tv_industryLicensePhoto_msg = null;
    target.ig_bankCardA = null;
    target.ig_bankCardA_icon = null;
    target.tv_bankCardA_msg = null;
    target.ig_bankCardB = null;
    target.ig_bankCardB_icon = null;
    target.tv_bankCardB_msg = null;
    target.ig_logo = null;
    target.tv_mainImg_msg = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity; the private field is then nulled too. These calls assume the constructor
    // completed, since each stored view is used without a null check.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    bankBranchNameView.setOnClickListener(null);
    bankBranchNameView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnShopApplyView.setOnClickListener(null);
    btnShopApplyView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCertPhotoAView.setOnClickListener(null);
    llCertPhotoAView = null;
    llCertPhotoBView.setOnClickListener(null);
    llCertPhotoBView = null;
    llShopPhotoView.setOnClickListener(null);
    llShopPhotoView = null;
    llShopEntrancePhotoView.setOnClickListener(null);
    llShopEntrancePhotoView = null;
    llLicensePhotoView.setOnClickListener(null);
    llLicensePhotoView = null;
    llHandHoldIdCardView.setOnClickListener(null);
    llHandHoldIdCardView = null;
    llCheckStandPhotoView.setOnClickListener(null);
    llCheckStandPhotoView = null;
    llIndustryLicensePhotoView.setOnClickListener(null);
    llIndustryLicensePhotoView = null;
    llBankCardAView.setOnClickListener(null);
    llBankCardAView = null;
    llBankCardBView.setOnClickListener(null);
    llBankCardBView = null;
    llLogoView.setOnClickListener(null);
    llLogoView = null;
  }
}
