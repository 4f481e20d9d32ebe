/*
 * Runs a shop application form. The user fills text fields, picks an area and a category in
 * dialogs, and picks a bank and branch in other screens that return results. Eleven images are
 * chosen through a permission-guarded image picker, and each one's local path is kept in a String
 * field. On submit, every field is checked in a fixed order and the values are copied into the
 * shared subShop request. A progress dialog is shown, then ten images upload one after another
 * through dataCardA, the logo uploads through dataUp, and openShop saves the shop. Every step
 * writes into subShop from asynchronous callbacks, so subShop must exist before the first upload
 * starts.
 */
package com.rennoren.jct.me.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.AreaPickerDialog;
import com.rennoren.jct.dialog.ShopCategoryDialog;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.me.bank.BankBranchAct;
import com.rennoren.jct.me.bank.BankListAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.ShopInfoReq;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.responsebean.UploadListRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.UploadFiles;
import com.rennoren.jct.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopApplyAct extends BaseActivity {

    /**
     * The header title; initView sets it and initShopData replaces it.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ed_shop_name)
    EditText ed_shop_name;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.ed_wechat)
    EditText ed_wechat;
    @BindView(R.id.ed_qq)
    EditText ed_qq;
    @BindView(R.id.ed_merchant_name)
    EditText ed_merchant_name;
    @BindView(R.id.ed_buss_auth_num)
    EditText ed_buss_auth_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ed_address_info)
    EditText ed_address_info;
    @BindView(R.id.ed_introduction)
    EditText ed_introduction;
    @BindView(R.id.ed_principal_person)
    EditText ed_principal_person;
    @BindView(R.id.ed_principal_cert_no)
    EditText ed_principal_cert_no;
    @BindView(R.id.ed_principal_phone)
    EditText ed_principal_phone;
    @BindView(R.id.ed_service_phone_no)
    EditText ed_service_phone_no;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_branch_name)
    TextView tv_bank_branch_name;
    @BindView(R.id.ed_bank_card_no)
    EditText ed_bank_card_no;
    @BindView(R.id.ed_payee_name)
    EditText ed_payee_name;

    /**
     * Each image slot uses the same five members: a preview ImageView, a placeholder icon, a hint
     * text, a String holding the picked local path, and a picker request code. A tap shows the
     * icon and hint; a successful pick hides them and shows the preview.
     */
    @BindView(R.id.ig_certPhotoA)
    ImageView ig_certPhotoA;
    @BindView(R.id.ig_certPhotoA_icon)
    ImageView ig_certPhotoA_icon;
    @BindView(R.id.tv_certPhotoA_msg)
    TextView tv_certPhotoA_msg;
    /**
     * Holds the local file path from the picker, not a server address; a tap on the slot sets it
     * to "" and submitShop refuses to continue while it is empty.
     */
    String cardUrlA;
    /**
     * The picker request codes are compared only by requestCode in onActivityResult, so each must
     * be distinct from the others or one result would fill two slots.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_A = 4;
    @BindView(R.id.ig_certPhotoB)
    ImageView ig_certPhotoB;
    @BindView(R.id.ig_certPhotoB_icon)
    ImageView ig_certPhotoB_icon;
    @BindView(R.id.tv_certPhotoB_msg)
    TextView tv_certPhotoB_msg;
    String cardUrlB;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_B = 41;

    @BindView(R.id.ig_shopPhoto)
    ImageView ig_shopPhoto;
    @BindView(R.id.ig_shopPhoto_icon)
    ImageView ig_shopPhoto_icon;
    @BindView(R.id.tv_shopPhoto_msg)
    TextView tv_shopPhoto_msg;
    String shopPhotoUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_SHOP = 5;

    @BindView(R.id.ig_shopEntrancePhoto)
    ImageView ig_shopEntrancePhoto;
    @BindView(R.id.ig_shopEntrancePhoto_icon)
    ImageView ig_shopEntrancePhoto_icon;
    @BindView(R.id.tv_shopEntrancePhoto_msg)
    TextView tv_shopEntrancePhoto_msg;
    String shopEntrancePhotoUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_SHOP_ENTRANCE = 6;

    @BindView(R.id.ig_licensePhoto)
    ImageView ig_licensePhoto;
    @BindView(R.id.ig_licensePhoto_icon)
    ImageView ig_licensePhoto_icon;
    @BindView(R.id.tv_licensePhoto_msg)
    TextView tv_licensePhoto_msg;
    String licensePhotoUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_LICENSE = 7;

    @BindView(R.id.ig_handHoldIdCard)
    ImageView ig_handHoldIdCard;
    @BindView(R.id.ig_handHoldIdCard_icon)
    ImageView ig_handHoldIdCard_icon;
    @BindView(R.id.tv_handHoldIdCard_msg)
    TextView tv_handHoldIdCard_msg;
    String handHoldIdCardUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_HAND_HOLD_ID_CARD = 8;

    @BindView(R.id.ig_checkStandPhoto)
    ImageView ig_checkStandPhoto;
    @BindView(R.id.ig_checkStandPhoto_icon)
    ImageView ig_checkStandPhoto_icon;
    @BindView(R.id.tv_checkStandPhoto_msg)
    TextView tv_checkStandPhoto_msg;
    String checkStandPhotoUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CHECK_STAND = 9;

    @BindView(R.id.ig_industryLicensePhoto)
    ImageView ig_industryLicensePhoto;
    @BindView(R.id.ig_industryLicensePhoto_icon)
    ImageView ig_industryLicensePhoto_icon;
    @BindView(R.id.tv_industryLicensePhoto_msg)
    TextView tv_industryLicensePhoto_msg;
    String industryLicensePhotoUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_INDUSTRY_LICENSE = 10;

    @BindView(R.id.ig_bankCardA)
    ImageView ig_bankCardA;
    @BindView(R.id.ig_bankCardA_icon)
    ImageView ig_bankCardA_icon;
    @BindView(R.id.tv_bankCardA_msg)
    TextView tv_bankCardA_msg;
    String bankCardAUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_BANK_CARD_A = 11;

    @BindView(R.id.ig_bankCardB)
    ImageView ig_bankCardB;
    @BindView(R.id.ig_bankCardB_icon)
    ImageView ig_bankCardB_icon;
    @BindView(R.id.tv_bankCardB_msg)
    TextView tv_bankCardB_msg;
    String bankCardBUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_BANK_CARD_B = 12;

    /**
     * The logo slot has no placeholder icon view; the tap resets the drawable itself.
     */
    @BindView(R.id.ig_logo)
    ImageView ig_logo;
    @BindView(R.id.tv_mainImg_msg)
    TextView tv_mainImg_msg;
    String logoUrl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_LOGO = 13;

    /**
     * Built on the first tap of the area row and then reused, so its listener keeps writing into
     * the same fields.
     */
    AreaPickerDialog aresDialog;
    /**
     * The area fields are blanked on each tap of the area row and filled by the dialog's listener;
     * submitShop copies the codes and names into subShop.
     */
    String provinceCode;
    String province;
    String cityNameCode;
    /**
     * Set to the city name, not a code, by the area listener; it is only logged in submitShop.
     */
    String cityNameCodeTmp;
    String cityName;
    String aresNameCode;
    String aresName;
    /**
     * Set from the BankListAct result; bankNo is passed on to BankBranchAct so the branch list
     * matches the chosen bank.
     */
    String bankName;
    String bankNo;
    /**
     * Filled from the branch result; settleBankNo is sent as the contact line, and bankId is only
     * logged.
     */
    String settleBankNo;
    String bankBranchName;
    String bankId;
    /**
     * Null until getShopCategories succeeds; showListDialog shows a toast instead of a dialog
     * while it is null or empty.
     */
    List<ShopInfoRsp> shopCategoryList;
    /**
     * Built once, with the list as it stood on the first category tap.
     */
    ShopCategoryDialog shopDialog;
    /**
     * The chosen category; a tap on the category row resets it to null, submitShop stops while it
     * is null, and it supplies the MCC code.
     */
    ShopInfoRsp categoryBean;
    /**
     * Created by the first submitShop and reused by later ones; the upload callbacks store the
     * server file paths in it.
     */
    ShopInfoReq subShop;
    /**
     * Blanked on each area tap; openShop copies them into subShop only when non-empty.
     */
    String lat;
    String lng;

    @Override
    public void initView() {
        title.setText("店铺资料");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_shop_apply;
    }

    /**
     * Starts both requests together; neither waits for the other, and the category list may still
     * be null when the user first taps the category row.
     */
    @Override
    public void initData() {
        getShopStatus();
        getShopCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A bank result counts only when both requestCode and resultCode match the bank constants,
        // so a cancelled bank screen leaves the label that the tap already cleared empty.
        if (requestCode == ConstantUtil.REQUEST_CODE_RELEASE_BANK_LIST_TYPE && resultCode == ConstantUtil.RESULT_CODE_RELEASE_BANK_LIST_TYPE) {// 选择银行
            bankName = intent.getStringExtra("INTENT_EXTRA_BANK_LIST_BANK_NAME");
            bankNo = intent.getStringExtra("INTENT_EXTRA_BANK_LIST_BANK_NO");
            KLog.e(" bankName " + bankName + "   bankNo  " + bankNo);
            tv_bank_name.setText(bankName);
        }
        // The branch label is shortened by TextUtils.handleText(…, 26) for display only;
        // submitShop only checks the label is non-empty and sends settleBankNo, not the label.
        if (requestCode == ConstantUtil.REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE && resultCode == ConstantUtil.RESULT_CODE_RELEASE_BRANCH_LIST_TYPE) {// 选择支行
            settleBankNo = intent.getStringExtra("settleBankNo");
            bankBranchName = intent.getStringExtra("bankBranchName");
            bankId = intent.getStringExtra("bankId");
            KLog.e(" bankBranchName " + bankBranchName + "   bankId  " + bankId);
            tv_bank_branch_name.setText(TextUtils.handleText(bankBranchName, 26));
        }
        // Image results are handled only on RESULT_OK. On cancel the slot keeps the cleared state
        // the tap set, so its path stays "" and submit stays blocked until a new pick.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_A){
                // The picker returns its paths under "select_result"; it is started in single mode
                // with at most one image, so index 0 is the chosen image.
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                // An empty path leaves the slot in its placeholder state; otherwise the preview
                // replaces the icon and hint and is loaded with corner radius 5.
                if(StringUtils.isNotEmpty(path)){
                    cardUrlA = path;
                    ig_certPhotoA.setVisibility(View.VISIBLE);
                    ig_certPhotoA_icon.setVisibility(View.GONE);
                    tv_certPhotoA_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,cardUrlA,ig_certPhotoA,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_B){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    cardUrlB = path;
                    ig_certPhotoB.setVisibility(View.VISIBLE);
                    ig_certPhotoB_icon.setVisibility(View.GONE);
                    tv_certPhotoB_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,cardUrlB,ig_certPhotoB,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_SHOP){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    shopPhotoUrl = path;
                    ig_shopPhoto.setVisibility(View.VISIBLE);
                    ig_shopPhoto_icon.setVisibility(View.GONE);
                    tv_shopPhoto_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,shopPhotoUrl,ig_shopPhoto,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_SHOP_ENTRANCE){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    shopEntrancePhotoUrl = path;
                    ig_shopEntrancePhoto.setVisibility(View.VISIBLE);
                    ig_shopEntrancePhoto_icon.setVisibility(View.GONE);
                    tv_shopEntrancePhoto_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,shopEntrancePhotoUrl,ig_shopEntrancePhoto,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_LICENSE){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    licensePhotoUrl = path;
                    ig_licensePhoto.setVisibility(View.VISIBLE);
                    ig_licensePhoto_icon.setVisibility(View.GONE);
                    tv_licensePhoto_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,licensePhotoUrl,ig_licensePhoto,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_HAND_HOLD_ID_CARD){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    handHoldIdCardUrl = path;
                    ig_handHoldIdCard.setVisibility(View.VISIBLE);
                    ig_handHoldIdCard_icon.setVisibility(View.GONE);
                    tv_handHoldIdCard_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,handHoldIdCardUrl,ig_handHoldIdCard,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_CHECK_STAND){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    checkStandPhotoUrl = path;
                    ig_checkStandPhoto.setVisibility(View.VISIBLE);
                    ig_checkStandPhoto_icon.setVisibility(View.GONE);
                    tv_checkStandPhoto_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,checkStandPhotoUrl,ig_checkStandPhoto,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_INDUSTRY_LICENSE){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    industryLicensePhotoUrl = path;
                    ig_industryLicensePhoto.setVisibility(View.VISIBLE);
                    ig_industryLicensePhoto_icon.setVisibility(View.GONE);
                    tv_industryLicensePhoto_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,industryLicensePhotoUrl,ig_industryLicensePhoto,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_BANK_CARD_A){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    bankCardAUrl = path;
                    ig_bankCardA.setVisibility(View.VISIBLE);
                    ig_bankCardA_icon.setVisibility(View.GONE);
                    tv_bankCardA_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,bankCardAUrl,ig_bankCardA,5,true,true);
                }
            }
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_BANK_CARD_B){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    bankCardBUrl = path;
                    ig_bankCardB.setVisibility(View.VISIBLE);
                    ig_bankCardB_icon.setVisibility(View.GONE);
                    tv_bankCardB_msg.setVisibility(View.GONE);
                    GlideUtils.loadRoundCircleImageNew(this,bankCardBUrl,ig_bankCardB,5,true,true);
                }
            }
            // The logo is loaded with plain loadImage into ig_logo, which the tap had reset to the
            // default store icon.
            if(requestCode == REQUEST_CODE_CHOOSE_PHOTO_LOGO){
                ArrayList<String> pathList =
                        intent.getStringArrayListExtra("select_result");
                String path = pathList.get(0);
                if(StringUtils.isNotEmpty(path)){
                    logoUrl = path;
                    GlideUtils.loadImage(this,logoUrl,ig_logo);
                }
            }
        }
    }

    /**
     * Requests the current shop info through networkApi; like every request here, it is composed
     * with RetrofitUtils.toMain() and handled by a BaseObserver split into a success and an empty
     * callback.
     */
    private void getShopStatus() {
        BaseApplication.networkApi.getShopInfoInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> t) {
                        ShopInfoRsp data = t.data;
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> t) {

                    }

                });
    }

    /**
     * A successful response replaces shopCategoryList; the empty callback leaves it unchanged, so
     * the category dialog keeps showing the "no data" toast.
     */
    private void  getShopCategories() {
        BaseApplication.networkApi.getShopCategory()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<List<ShopInfoRsp>>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<List<ShopInfoRsp>> t) {
                        shopCategoryList = t.data;
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<List<ShopInfoRsp>> t) {
                    }
                });
    }

    /**
     * Fills the shop name, category label, area label, introduction and WeChat fields from a
     * ShopInfoRsp and switches the title to the edit wording; it does not set the image slots,
     * bank fields or the category bean.
     */
    private void initShopData(ShopInfoRsp shop) {
        title.setText("修改资料");
        ed_shop_name.setText(shop.getShopName());
        tv_category_name.setText(shop.getCategoryName());
        tv_address.setText(shop.getAddress());
        ed_introduction.setText(shop.getIntroduction());
        ed_wechat.setText(shop.getWechat());
    }

    /**
     * One Butter Knife handler serves every listed view; each picker-style row clears its old
     * value before opening its picker, so the form never shows a stale choice beside a new one.
     */
    @OnClick({R.id.titleback, R.id.btn_shop_apply, R.id.tv_bank_name, R.id.tv_bank_branch_name,
            R.id.ll_address, R.id.ll_category, R.id.ll_certPhotoA, R.id.ll_certPhotoB,
            R.id.ll_shopPhoto, R.id.ll_shopEntrancePhoto, R.id.ll_licensePhoto,
            R.id.ll_handHoldIdCard, R.id.ll_checkStandPhoto, R.id.ll_industryLicensePhoto,
            R.id.ll_bankCardA, R.id.ll_bankCardB, R.id.ll_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.btn_shop_apply:
                submitShop();
                break;
            // Clears both bank labels, because a branch belongs to a bank; the branch must be
            // picked again before submitting. The bankName and bankNo fields keep their values
            // until a new bank result arrives.
            case R.id.tv_bank_name:
                tv_bank_name.setText("");
                tv_bank_branch_name.setText("");
                startActivityForResult(new Intent(this, BankListAct.class), ConstantUtil.REQUEST_CODE_RELEASE_BANK_LIST_TYPE);
                break;
            case R.id.tv_bank_branch_name:
                // The branch screen needs bankNo, so it opens only after a bank result has set
                // bankName and bankNo; otherwise a toast asks for the bank first.
                if (StringUtils.isEmpty(bankName) || StringUtils.isEmpty(bankNo)) {
                    ToastUtils.show("请先选择银行");
                    return;
                }
                Intent it_1 = new Intent(this, BankBranchAct.class);
                it_1.putExtra("bankNo", bankNo);
                startActivityForResult(it_1, ConstantUtil.REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE);
                // The branch label is cleared after the screen is launched; onActivityResult fills
                // it again when a branch comes back.
                tv_bank_branch_name.setText("");
                break;
            // Every area value and both coordinates are blanked first, so if the dialog is closed
            // without a choice the area label stays empty and submitShop stops at the area check.
            case R.id.ll_address:
                tv_address.setText("");
                provinceCode = "";
                province = "";
                cityNameCode = "";
                cityName = "";
                cityNameCodeTmp = "";
                aresNameCode = "";
                aresName = "";
                lng = "";
                lat = "";
                // The dialog is created once; its listener writes the display label, all codes and
                // names, and dismisses itself. For example, choosing A, B, C sets the label to "A
                // B C".
                if (aresDialog == null) {
                    aresDialog = new AreaPickerDialog(this, new AreaPickerDialog.OnAreaSelectedListener() {
                        @Override
                        public void onAreaSelected(String provinceName, String cityNameV, String aresNameV,
                                                   String provinceCod, String cityNameCod, String aresNameCod) {
                            tv_address.setText(provinceName + " " + cityNameV + " " + aresNameV);
                            provinceCode = provinceCod;
                            province = provinceName;
                            cityNameCode = cityNameCod;
                            cityName = cityNameV;
                            cityNameCodeTmp = cityNameV;
                            aresNameCode = aresNameCod;
                            aresName = aresNameV;
                            aresDialog.dismiss();
                        }
                    });
                }
                if (aresDialog != null) {
                    aresDialog.show();
                }
                break;
            case R.id.ll_category:
                // The old category is dropped before the dialog opens, so closing it without a
                // choice leaves the form incomplete.
                categoryBean = null;
                tv_category_name.setText("");
                showListDialog();
                break;
            // The photo rows follow one pattern: blank the path, show the placeholder icon and
            // hint, then open the picker with the slot's own request code so onActivityResult
            // knows which slot to fill.
            case R.id.ll_certPhotoA:
                cardUrlA = "";
                ig_certPhotoA.setVisibility(View.GONE);
                ig_certPhotoA_icon.setVisibility(View.VISIBLE);
                tv_certPhotoA_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_CARD_A);
                break;
            case R.id.ll_certPhotoB:
                cardUrlB = "";
                ig_certPhotoB.setVisibility(View.GONE);
                ig_certPhotoB_icon.setVisibility(View.VISIBLE);
                tv_certPhotoB_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_CARD_B);
                break;
            case R.id.ll_shopPhoto:
                shopPhotoUrl = "";
                ig_shopPhoto.setVisibility(View.GONE);
                ig_shopPhoto_icon.setVisibility(View.VISIBLE);
                tv_shopPhoto_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_SHOP);
                break;
            case R.id.ll_shopEntrancePhoto:
                shopEntrancePhotoUrl = "";
                ig_shopEntrancePhoto.setVisibility(View.GONE);
                ig_shopEntrancePhoto_icon.setVisibility(View.VISIBLE);
                tv_shopEntrancePhoto_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_SHOP_ENTRANCE);
                break;
            case R.id.ll_licensePhoto:
                licensePhotoUrl = "";
                ig_licensePhoto.setVisibility(View.GONE);
                ig_licensePhoto_icon.setVisibility(View.VISIBLE);
                tv_licensePhoto_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_LICENSE);
                break;
            case R.id.ll_handHoldIdCard:
                handHoldIdCardUrl = "";
                ig_handHoldIdCard.setVisibility(View.GONE);
                ig_handHoldIdCard_icon.setVisibility(View.VISIBLE);
                tv_handHoldIdCard_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_HAND_HOLD_ID_CARD);
                break;
            case R.id.ll_checkStandPhoto:
                checkStandPhotoUrl = "";
                ig_checkStandPhoto.setVisibility(View.GONE);
                ig_checkStandPhoto_icon.setVisibility(View.VISIBLE);
                tv_checkStandPhoto_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_CHECK_STAND);
                break;
            case R.id.ll_industryLicensePhoto:
                industryLicensePhotoUrl = "";
                ig_industryLicensePhoto.setVisibility(View.GONE);
                ig_industryLicensePhoto_icon.setVisibility(View.VISIBLE);
                tv_industryLicensePhoto_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_INDUSTRY_LICENSE);
                break;
            case R.id.ll_bankCardA:
                bankCardAUrl = "";
                ig_bankCardA.setVisibility(View.GONE);
                ig_bankCardA_icon.setVisibility(View.VISIBLE);
                tv_bankCardA_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_BANK_CARD_A);
                break;
            case R.id.ll_bankCardB:
                bankCardBUrl = "";
                ig_bankCardB.setVisibility(View.GONE);
                ig_bankCardB_icon.setVisibility(View.VISIBLE);
                tv_bankCardB_msg.setVisibility(View.VISIBLE);
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_BANK_CARD_B);
                break;
            case R.id.ll_logo:
                logoUrl = "";
                // The logo has no placeholder views, so the default store icon is drawn into
                // ig_logo instead.
                ig_logo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.my_store_icon));
                choiceDetailPhotoWrapper(REQUEST_CODE_CHOOSE_PHOTO_LOGO);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the category dialog only when the list has entries; the listener maps the clicked
     * position back into shopCategoryList to set categoryBean and the label.
     */
    private void showListDialog() {
        if (shopCategoryList != null && shopCategoryList.size() > 0) {
            if (shopDialog == null) {
                shopDialog = new ShopCategoryDialog(this, shopCategoryList, new ShopCategoryDialog.CategorySelectListener() {
                    @Override
                    public void onCategorySelected(int position) {
                        categoryBean = shopCategoryList.get(position);
                        tv_category_name.setText(categoryBean.getCategoryName());
                    }
                });
            }
            if (shopDialog != null) {
                shopDialog.show();
            }
        } else {
            ToastUtils.show("暂无分类数据");
        }
    }

    /**
     * The last upload step: sends only the logo path as a single-file multipart with upload type
     * 1. The first returned file path becomes the logo, then openShop saves the form. A null or
     * empty result list, or the empty callback, shows a toast and closes the progress dialog,
     * which ends the submit.
     */
    @SuppressLint("CheckResult")
    private void dataUp() {
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(logoUrl);
        if (pathList.size() > 0) {
            MultipartBody body = UploadFiles.filesToMultipartBodyNew(pathList);
            BaseApplication.networkApi.uploadFiles(1, body)
                    .compose(RetrofitUtils.toMain())
                    .subscribe(new BaseObserver<UploadListRsp>(this) {
                        @Override
                        protected void onHandleSuccess(BaseBeanRsp<UploadListRsp> rsp) {
                            if (rsp.data != null && !rsp.data.getList().isEmpty()) {
                                subShop.setLogo(rsp.data.getList().get(0).getFilePath());
                                openShop();
                            } else {
                                ToastUtils.show("上传图片失败!");
                                dismissDialog();
                            }
                        }

                        @Override
                        protected void onHandleEmpty(BaseBeanRsp<UploadListRsp> rsp) {
                            ToastUtils.show(rsp.msg);
                            dismissDialog();
                        }
                    });
        }
    }

    // Uploads the images one after another; each step stores the returned path and starts the next upload.
    @SuppressLint("CheckResult")
    private void dataCardA(String card, int flag) {
        // Wraps the single path in a list because the multipart helper takes a list; each call
        // uploads exactly one image.
        List<String> datas = new ArrayList<>();
        datas.add(card);
        MultipartBody body = UploadFiles.filesToMultipartBodyNew(datas);
        BaseApplication.networkApi.uploadFiles(1, body)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UploadListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UploadListRsp> rsp) {
                        // Only a null data object is treated as failure here. The first returned
                        // file path is written to both the field and its Cp twin. Each success
                        // starts the next upload, so within one submit the uploads run one at a
                        // time. A failure shows a toast and closes the dialog, and subShop keeps
                        // the paths already stored until the next submit overwrites them from flag
                        // 1.
                        if (rsp.data != null) {
                            // The flag names the image that was just uploaded, not its place in
                            // the chain. The order is 1 (cardUrlA), 2 (cardUrlB), 3
                            // (licensePhotoUrl), 5 (industryLicensePhotoUrl), 6 (shopPhotoUrl), 9
                            // (shopEntrancePhotoUrl), 8 (checkStandPhotoUrl), 11
                            // (handHoldIdCardUrl), 7 (bankCardAUrl) and 10 (bankCardBUrl), then dataUp
                            // for the logo, then openShop. To insert a step, pick an unused flag and rewire the
                            // branch before it and the one after it.
                            if(flag == 1){
                                subShop.setCertPhotoA(rsp.data.getList().get(0).getFilePath());
                                subShop.setCertPhotoACp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(cardUrlB,2);
                            }else if(flag == 2){
                                subShop.setCertPhotoB(rsp.data.getList().get(0).getFilePath());
                                subShop.setCertPhotoBCp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(licensePhotoUrl,3);
                            }else if(flag == 3){
                                subShop.setLicensePhoto(rsp.data.getList().get(0).getFilePath());
                                subShop.setLicensePhotoCp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(industryLicensePhotoUrl,5);
                            }else if(flag == 5){
                                subShop.setIndustryLicensePhoto(rsp.data.getList().get(0).getFilePath());
                                subShop.setIndustryLicensePhotoCp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(shopPhotoUrl,6);
                            }else if(flag == 6){
                                subShop.setShopPhoto(rsp.data.getList().get(0).getFilePath());
                                subShop.setShopPhotoCp(rsp.data.getList().get(0).getFilePath());
                                // The shop photo's server path is also used as the main image.
                                subShop.setMainImg(rsp.data.getList().get(0).getFilePath());
                                dataCardA(shopEntrancePhotoUrl,9);
                            }else if(flag == 9){
                                subShop.setShopEntrancePhoto(rsp.data.getList().get(0).getFilePath());
                                subShop.setShopEntrancePhotoCp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(checkStandPhotoUrl,8);
                            }else if(flag == 8){
                                subShop.setCheckStandPhoto(rsp.data.getList().get(0).getFilePath());
                                subShop.setCheckStandPhotoCp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(handHoldIdCardUrl,11);
                            }else if(flag == 11){
                                subShop.setHandHoldIdCard(rsp.data.getList().get(0).getFilePath());
                                subShop.setHandHoldIdCardCp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(bankCardAUrl,7);
                            }else if(flag == 7){
                                subShop.setBankCardA(rsp.data.getList().get(0).getFilePath());
                                subShop.setBankCardACp(rsp.data.getList().get(0).getFilePath());
                                dataCardA(bankCardBUrl,10);
                            }else if(flag == 10){
                                subShop.setBankCardB(rsp.data.getList().get(0).getFilePath());
                                subShop.setBankCardBCp(rsp.data.getList().get(0).getFilePath());
                                // After the second bank card, the chain hands over to dataUp for
                                // the logo.
                                dataUp();
                            }
                        } else {
                            ToastUtils.show("上传图片失败");
                            dismissDialog();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UploadListRsp> rsp) {
                        ToastUtils.show(rsp.msg);
                        dismissDialog();
                    }
                });
    }

    /**
     * Checks the form top to bottom and stops at the first missing value with a toast, before any
     * network call. subShop is created once here and kept, so a retry reuses it and overwrites its
     * fields.
     */
    private void submitShop() {
        if (subShop == null) {
            subShop = new ShopInfoReq();
        }
        if (categoryBean == null) {
            ToastUtils.show("请选择店铺类型!");
            return;
        }
        String shopName = ed_shop_name.getText().toString().trim();
        if (StringUtils.isEmpty(shopName)) {
            ToastUtils.show("请输入店铺名称!");
            return;
        }
        String merchantName = ed_merchant_name.getText().toString().trim();
        if(StringUtils.isEmpty(merchantName)){
            ToastUtils.show("请输入营业执照!");
            return;
        }
        String businessLicences = ed_buss_auth_num.getText().toString().trim();
        if(StringUtils.isEmpty(businessLicences)){
            ToastUtils.show("请输入营业执照证件号码!");
            return;
        }
        String Address = tv_address.getText().toString().trim();
        if (StringUtils.isEmpty(Address)) {
            ToastUtils.show("请选择地区!");
            return;
        }
        String addressInfo = ed_address_info.getText().toString().trim();
        if (StringUtils.isEmpty(addressInfo)) {
            ToastUtils.show("请输入详细地址!");
            return;
        }
        KLog.e("经纬度值: " + 1 + "   addressInfo: " + addressInfo + "   cityNameCodeTmp: " + cityNameCodeTmp);
        String shopIntroduction = ed_introduction.getText().toString().trim();
        if (StringUtils.isEmpty(shopIntroduction)) {
            ToastUtils.show("请输入店铺简介!");
            return;
        }

        String principalPerson = ed_principal_person.getText().toString().trim();
        if(StringUtils.isEmpty(principalPerson)){
            ToastUtils.show("请输入负责人姓名!");
            return;
        }
        String principalCertNo = ed_principal_cert_no.getText().toString().trim();
        if(StringUtils.isEmpty(principalCertNo)){
            ToastUtils.show("请输入负责人身份证号码!");
            return;
        }
        String principalPhone = ed_principal_phone.getText().toString().trim();
        if(StringUtils.isEmpty(principalPhone)){
            ToastUtils.show("请输入负责人手机号码!");
            return;
        }
        String servicePhoneNo = ed_service_phone_no.getText().toString().trim();
        if(StringUtils.isEmpty(servicePhoneNo)){
            ToastUtils.show("请输入客服手机号码!");
            return;
        }
        String email = ed_email.getText().toString().trim();
        if(StringUtils.isEmpty(email)){
            ToastUtils.show("请输入电子邮箱!");
            return;
        }

        String wechat = ed_wechat.getText().toString().trim();
        String qq = ed_qq.getText().toString().trim();

        // This local shadows the bankName field and reads the label. Both match after a pick,
        // because the label is set from the field in onActivityResult.
        String bankName = tv_bank_name.getText().toString().trim();
        if (StringUtils.isEmpty(bankName)) {
            ToastUtils.show("请选择收款银行!");
            return;
        }
        // Only the branch label's presence is checked; the value that reaches subShop is
        // settleBankNo.
        String bankBranchName = tv_bank_branch_name.getText().toString().trim();

        if (StringUtils.isEmpty(bankBranchName)) {
            ToastUtils.show("请选择收款支行!");
            return;
        }
        String bankCardNo = ed_bank_card_no.getText().toString().trim();
        if (StringUtils.isEmpty(bankCardNo)) {
            ToastUtils.show("请输入银行卡号!");
            return;
        }
        String payeeName = ed_payee_name.getText().toString().trim();
        if (StringUtils.isEmpty(payeeName)) {
            ToastUtils.show("请输入持卡人的名字!");
            return;
        }
        // Every image slot, the logo included, must be non-empty before anything uploads. These
        // checks run in a different order from the upload chain, which starts with cardUrlA at
        // flag 1.
        if(StringUtils.isEmpty(cardUrlA)){
            ToastUtils.show("请上传身份证正面!");
            return;
        }
        if(StringUtils.isEmpty(cardUrlB)){
            ToastUtils.show("请上传身份证反面!");
            return;
        }
        if(StringUtils.isEmpty(shopPhotoUrl)){
            ToastUtils.show("请上传门头照片!");
            return;
        }
        if(StringUtils.isEmpty(shopEntrancePhotoUrl)){
            ToastUtils.show("请上传门店内景照片!");
            return;
        }
        if(StringUtils.isEmpty(licensePhotoUrl)){
            ToastUtils.show("请上传营业执照!");
            return;
        }
        if(StringUtils.isEmpty(handHoldIdCardUrl)){
            ToastUtils.show("请上传手持营业执照!");
            return;
        }
        if(StringUtils.isEmpty(checkStandPhotoUrl)){
            ToastUtils.show("请上传收银台执照!");
            return;
        }
        if(StringUtils.isEmpty(industryLicensePhotoUrl)){
            ToastUtils.show("请上传开户许可证!");
            return;
        }
        if(StringUtils.isEmpty(bankCardAUrl)){
            ToastUtils.show("请上传银行卡正面!");
            return;
        }
        if(StringUtils.isEmpty(bankCardBUrl)){
            ToastUtils.show("请上传银行卡反面!");
            return;
        }
        if(StringUtils.isEmpty(logoUrl)){
            ToastUtils.show("请上传店铺logo!");
            return;
        }

        // The shop name is sent both as the shop name and as the merchant shop name, while
        // merchantName comes from its own field.
        subShop.setShopName(shopName);
        subShop.setMerchantName(merchantName);
        subShop.setMerchantShopName(shopName);
        subShop.setIntroduction(shopIntroduction);
        subShop.setProvinceCode(provinceCode);
        subShop.setCityCode(cityNameCode);
        subShop.setDistrictCode(aresNameCode);
        subShop.setProvince(province);
        subShop.setCity(cityName);
        subShop.setDistrict(aresName);
        subShop.setAddress(Address + addressInfo);
        subShop.setMccCode(categoryBean.getMccCode());
        subShop.setBussAuthNum(businessLicences);
        subShop.setBankCardNo(bankCardNo);
        subShop.setBankCertName(payeeName);
        subShop.setBankName(bankName);
        subShop.setContactLine(settleBankNo);
        subShop.setServicePhoneNo(servicePhoneNo);
        subShop.setEmail(email);
        subShop.setPrincipalMobile(principalPhone);
        subShop.setPrincipalCertNo(principalCertNo);
        subShop.setPrincipalPerson(principalPerson);
        // The progress dialog stays up across the whole upload chain and is closed by openShop's
        // callbacks or by any failure callback on the way.
        showDialog("上传中...",true);
        // Flag 1 marks the first identity card image; see dataCardA for the order that follows.
        dataCardA(cardUrlA,1);
    }

    /**
     * The final step, reached only from dataUp after every image path is set. The coordinates are
     * copied only when non-empty; otherwise subShop keeps any earlier values.
     */
    private void openShop() {
        if (StringUtils.isNotEmpty(lng)) {
            subShop.setLng(lng);
        }
        if (StringUtils.isNotEmpty(lat)) {
            subShop.setLat(lat);
        }
        // The request object is passed through Model.getInstance().setRequest before it is sent.
        BaseApplication.networkApi.saveShopInfo(Model.getInstance().setRequest(subShop))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> rsp) {
                        // On success the dialog is closed, an event with code 4473924 is posted
                        // through EventBusUtil, ShopAutoAct is opened, and this screen finishes so
                        // Back does not return to the filled form.
                        dismissDialog();
                        EventBusUtil.sendEvent(new EventMessage<>(4473924));
                        startActivity(ShopAutoAct.class);
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> rsp) {
                        // On the empty callback the form stays open with its inputs and the
                        // uploaded paths in subShop, so the user can submit again, which uploads
                        // all images again.
                        dismissDialog();
                        ToastUtils.show(rsp.msg);
                    }
                });
    }

    /**
     * The picker's request code from the last tap, for the run after the permissions are granted.
     */
    int chosenPhotoCode;

    /**
     * EasyPermissions calls this once permission request 1 is fully granted; it runs the wrapper
     * again with the saved code, which now finds the permissions and opens the picker for the
     * right slot.
     */
    @AfterPermissionGranted(1)
    private void choiceDetailPhotoAfterGranted() {
        choiceDetailPhotoWrapper(chosenPhotoCode);
    }

    private void choiceDetailPhotoWrapper(int req_choose_photo_code) {
        chosenPhotoCode = req_choose_photo_code;
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(true)
                    .setMaxSelectCount( 1)
                    .setSelected( null)
                    .canPreview( true)
                    .start(this, req_choose_photo_code);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    1, perms);
        }
    }

    /**
     * Android delivers the permission answer here after the prompt that choiceDetailPhotoWrapper
     * started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions run the 1-annotated picker method once granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
