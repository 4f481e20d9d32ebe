/*
 * Runs a checkout screen for one item. On start it loads the item's details and the user's default
 * address, and it loads the user profile once the details arrive. The user can then change the
 * quantity, pick an address and choose a payment method. Submitting creates an order on the
 * server, and the returned order number is paid one of three ways: from the balance behind a
 * password dialog, through a link opened in an external app, or by a bank-card SMS step handed to
 * PayCodeAct. After the external-app path, onResume polls payQuery on a CountDownTimer. Fields
 * such as goodsNumber, goodsPrice, addressId, orderSn and payType carry state between these
 * asynchronous callbacks.
 */
package com.rennoren.jct.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.AddressInfo;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.dialog.BankCardDialog;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.dialog.PasswordDialog;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.me.PayCodeAct;
import com.rennoren.jct.me.PaymentPwdAct;
import com.rennoren.jct.me.address.AddressListAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.GoodsPayReq;
import com.rennoren.jct.requestbean.PayReq;
import com.rennoren.jct.responsebean.BankCardListRsp;
import com.rennoren.jct.util.DoubleUtil;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.SsbUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

public class GoodsPayAct extends BaseActivity {

    @BindView(R.id.ig_back_gary)
    ImageView ig_back_gary;
    @BindView(R.id.cv_describe)
    CardView cv_describe;
    @BindView(R.id.ed_describe)
    EditText ed_describe;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_number)
    TextView tv_total_number;
    @BindView(R.id.tv_goods_amount_price)
    TextView tv_goods_amount_price;
    @BindView(R.id.tv_address_info)
    TextView tv_address_info;
    @BindView(R.id.tv_address_msg)
    TextView tv_address_msg;
    @BindView(R.id.tv_trusteeship_msg)
    TextView tv_trusteeship_msg;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.balancePay)
    RadioButton balancePay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.bankPay)
    RadioButton bankPay;
    @BindView(R.id.rb_trusteeship)
    CheckBox rb_trusteeship;
    @BindView(R.id.ig_goods_main)
    ImageView ig_goods_main;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_per_amt)
    TextView tv_per_amt;
    @BindView(R.id.tv_per_amt_msg)
    TextView tv_per_amt_msg;
    @BindView(R.id.title)
    TextView title;

    /**
     * Item id read from the launching Intent in initParam; every detail and order request for this
     * screen uses it.
     */
    String goodsId;
    /**
     * Quantity starts at 1, and the reduce button never takes it below 1.
     */
    int goodsNumber = 1;
    //默认支付宝
    int payType = 6;
    /**
     * Set only when getUserInfo receives non-null data.
     */
    UserInfoBean userInfoBean;
    /**
     * Id of the chosen delivery address; submitting is refused while this is empty. setAddressData
     * fills it, and opening the address list clears it to "".
     */
    String addressId;
    /**
     * Order number returned by placeOrder; payQuery and the polling timer both use it.
     */
    String orderSn;
    /**
     * Last status reported by payQuery; once it is "1", timer ticks stop issuing queries.
     */
    String payStatus = "0";
    /**
     * Unit price parsed in getGoodsDetail; setGoodsPriceAndNumber multiplies it by the quantity
     * for the displayed totals.
     */
    double goodsPrice;
    /**
     * Per-unit pre amount parsed in getGoodsDetail, or 0 when the server sends an empty value, so
     * its scaled total is then 0 as well.
     */
    double perAmt;
    /**
     * A value of "1" shows the trusteeship checkbox and the description card, and it makes the
     * description required on submit.
     */
    String categoryId;
    /**
     * Rebuilt on each balance payment by showTradePassWordDialog.
     */
    private PasswordDialog mKeypad;
    BankCardDialog bankDialog;
    /**
     * Replaced with the server's records on every onResume and handed to bankDialog when the bank
     * option is used.
     */
    List<BankBean> bankLists = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.act_goods_pay;
    }

    @Override
    public void initData() {
        getGoodsDetail();
        getUserAddressDetail();
    }

    @Override
    public void initParam() {
        goodsId = getIntent().getStringExtra("INTENT_EXTRA_GOODS_ID");
    }

    @Override
    public void initView() {
        title.setText("确认订单");
        tv_number.setText(String.valueOf(goodsNumber));
        tv_total_number.setText("共" + goodsNumber + "件商品");

        // The card dialog is built once per activity. Picking a card places the order with that
        // card's id and phone, so a bank order is created only after a card is chosen.
        if (bankDialog == null) {
            bankDialog = new BankCardDialog(this);
            bankDialog.setOnBankSelectedListener(new BankCardDialog.OnBankSelectedListener() {
                @Override
                public void onBankSelected(BankBean bean) {
                    if (bean != null) {
                        placeOrder(String.valueOf(bean.getId()),bean.getBankPhone());
                        bankDialog.dismiss();
                    }
                }
            });
        }
        // Checking trusteeship hides the address text and arrow and shows the trusteeship message;
        // unchecking reverses this. The address click handler forces the unchecked layout again.
        rb_trusteeship.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    tv_address_info.setVisibility(View.VISIBLE);
                    tv_address_msg.setVisibility(View.VISIBLE);
                    ig_back_gary.setVisibility(View.VISIBLE);
                    tv_trusteeship_msg.setVisibility(View.GONE);
                } else {
                    tv_address_info.setVisibility(View.GONE);
                    tv_address_msg.setVisibility(View.GONE);
                    ig_back_gary.setVisibility(View.GONE);
                    tv_trusteeship_msg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetail() {
        // Calls getUserInfo only after this succeeds, so the balance label and the closing of the
        // loading dialog follow the item data.
        BaseApplication.networkApi.getSkuInfoResultVoById(goodsId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<SkuInfoResultBean>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<SkuInfoResultBean> bean) {

                        GlideUtils.loadRoundCircleImageNew(GoodsPayAct.this, "http://app.example/" + bean.data.getMainImg(),
                                ig_goods_main, 6, true, true, true, true);
                        tv_goods_name.setText(bean.data.getGoodsName());
                        tv_goods_price.setText(bean.data.getGoodsPrice());
                        tv_goods_amount_price.setText(bean.data.getGoodsPrice());
                        tv_shop_name.setText(bean.data.getShopName());
                        tv_total.setText(bean.data.getGoodsPrice());
                        tv_per_amt.setText(bean.data.getPreAmt());
                        // Both amounts are parsed once here, and quantity changes reuse them
                        // without asking the server again.
                        goodsPrice = Double.valueOf(bean.data.getGoodsPrice());
                        perAmt = StringUtils.isEmpty(bean.data.getPreAmt()) ? 0 : Double.valueOf(bean.data.getPreAmt());
                        categoryId = bean.data.getCategoryId();
                        // A negative price shows a toast and closes the screen.
                        if (goodsPrice < 0) {
                            ToastUtils.show("商品价格不准确!");
                            finish();
                        }
                        tv_per_amt.setVisibility(View.VISIBLE);
                        tv_per_amt_msg.setVisibility(View.VISIBLE);

                        // The pre amount row is hidden when the value is empty, "0" or numerically
                        // zero or less. For example, "0.00" is not equal to "0" but parses to 0.0,
                        // so the third test hides it. The empty test comes first, so parsing is
                        // skipped for an empty value.
                        if (StringUtils.isEmpty(bean.data.getPreAmt())
                                || "0".equals(bean.data.getPreAmt())
                                || Double.valueOf(bean.data.getPreAmt()) <= 0) {
                            tv_per_amt.setVisibility(View.GONE);
                            tv_per_amt_msg.setVisibility(View.GONE);
                        }

                        // Only category "1" shows the trusteeship choice and the description
                        // input; every other category hides both.
                        if ("1".equals(categoryId)) {
                            rb_trusteeship.setVisibility(View.VISIBLE);
                            cv_describe.setVisibility(View.VISIBLE);
                        }else{
                            rb_trusteeship.setVisibility(View.GONE);
                            cv_describe.setVisibility(View.GONE);
                        }
                        getUserInfo();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<SkuInfoResultBean> bean) {
                        dismissDialog();
                        ToastUtils.show(bean.msg);
                    }
                });
    }


    /**
     * 获取用户默认地址信息
     */
    private void getUserAddressDetail() {
        // Loads the default address. When the server returns no data, the address block is
        // replaced by the "select address" prompt.
        BaseApplication.networkApi.getDefaultAddress()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<AddressInfo>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<AddressInfo> bean) {

                        if (bean.data != null) {
                           setAddressData(bean.data);
                        } else {
                            rl_address.setVisibility(View.GONE);
                            tv_select_address.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<AddressInfo> bean) {

                    }
                });
    }

    /**
     * 获取地址列表选中的地址
     * @param addressId  addressId
     */
    private void getUserAddressDetail(String addressId) {
        // Overload used after the address list returns an id; it fetches that address and shows it
        // through setAddressData.
        BaseApplication.networkApi.getUserAddressDetail(addressId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<AddressInfo>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<AddressInfo> bean) {

                        if (bean.data != null) {
                            setAddressData(bean.data);
                        }
                        dismissDialog();

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<AddressInfo> bean) {
                        dismissDialog();

                    }
                });
    }


    /**
     * Shows the address block and stores the id that the submit check and placeOrder read; the
     * area and detail text are joined with a single space.
     */
    private void setAddressData(AddressInfo info){
        rl_address.setVisibility(View.VISIBLE);
        tv_select_address.setVisibility(View.GONE);
        addressId = info.getAddressId();
        tv_address_name.setText(info.getName());
        tv_address_phone.setText(info.getTel());
        tv_address_info.setText(info.getArea() + " " +info.getInfo());
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Labels the balance option with the user's available amount in color_y_5. A response
        // without data closes the screen.
        BaseApplication.networkApi.getUserInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserInfoBean>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> bean) {

                        if (bean.data != null) {
                            userInfoBean = bean.data;
                            balancePay.setText(SsbUtils.getBuilder(GoodsPayAct.this, "余额支付  ")
                                    .append(bean.data.getUserAmt())
                                    .setForegroundColor(R.color.color_y_5).build());
                        } else {
                            ToastUtils.show("用户信息不正确!");
                            finish();
                        }
                        dismissDialog();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> bean) {
                        ToastUtils.show(bean.msg);
                        dismissDialog();
                    }
                });
    }

    /**
     * Asks whether a payment password exists. If it does, the order is placed with empty card
     * arguments and the password dialog follows. If not, no order is placed and the user is
     * offered PaymentPwdAct instead.
     */
    private void isSetPaymentCode() {

        BaseApplication.networkApi.isSetPaymentPwd()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> bean) {

                        if (bean.data) {
                            placeOrder("","");
                        } else {
                            dismissDialog();
                            ConstantDialog constantdialog = new ConstantDialog(GoodsPayAct.this,
                                    "是否去设置支付密码？",
                                    "取消", "确认", new ConstantDialog.OnDialogActionListener() {
                                @Override
                                public void onRightClick() {
                                    startActivity(PaymentPwdAct.class);
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                            constantdialog.show();
                        }

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> bean) {
                        ToastUtils.show(bean.msg);
                    }
                });
    }


    @OnClick({R.id.titleback, R.id.tv_reduce, R.id.tv_add, R.id.tv_sub_order,R.id.rl_address,R.id.tv_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_reduce:
                // The quantity floor is 1, so a tap at 1 does nothing.
                if (goodsNumber > 1) {
                    goodsNumber--;
                    setGoodsPriceAndNumber(goodsNumber);
                }
                break;
            case R.id.tv_add:
                // The add button has no upper limit in this handler.
                goodsNumber++;
                setGoodsPriceAndNumber(goodsNumber);
                break;
            case R.id.tv_sub_order:
                // Checks run in a fixed order: first an address must be set, then for category "1"
                // the trimmed description must be non-blank (the toast asks for an emergency
                // contact number), and only then does payment start.
                if (StringUtils.isEmpty(addressId)) {
                    ToastUtils.show("请选择地址!");
                }else if ("1".equals(categoryId) && StringUtils.isEmpty(ed_describe.getText().toString().trim())
                )
                {
                    ToastUtils.show("请填写紧急联系号码!");
                }
                else {
                    placeOrderShow();
                }
                break;
            case R.id.rl_address:
            case R.id.tv_select_address:
                // Opens the address list for a result; onActivityResult matches the same request
                // code.
                Intent intent = new Intent(GoodsPayAct.this, AddressListAct.class);
                intent.putExtra("ADDRESS_LIST","ADDRESS_LIST");
                startActivityForResult(intent, ConstantUtil.REQUEST_CODE_GROUP_ADDRESS_LIST);
                // Clears the current address and resets trusteeship before the user chooses. If
                // the user comes back without choosing, addressId stays "" and submitting stays
                // blocked.
                rl_address.setVisibility(View.GONE);
                tv_select_address.setVisibility(View.VISIBLE);
                addressId = "";
                rb_trusteeship.setChecked(false);
                tv_address_info.setVisibility(View.VISIBLE);
                tv_address_msg.setVisibility(View.VISIBLE);
                ig_back_gary.setVisibility(View.VISIBLE);
                tv_trusteeship_msg.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * 重置商品数量和价格
     *
     * @param number number
     */
    private void setGoodsPriceAndNumber(int number) {
        // Totals are recomputed from the unit values on every change instead of being adjusted
        // step by step. For example, a quantity of 3 shows DoubleUtil.mul(3, goodsPrice) in both
        // price fields and DoubleUtil.mul(3, perAmt) in the pre amount. tv_total also supplies the
        // amount shown in the password dialog.
        tv_number.setText(String.valueOf(number));
        tv_total_number.setText("共" + number + "件商品");
        double goodsAllPrice = DoubleUtil.mul(number, goodsPrice);
        double goodsAllPerAmt = DoubleUtil.mul(number, perAmt);
        tv_goods_amount_price.setText(String.valueOf(goodsAllPrice));
        tv_total.setText(String.valueOf(goodsAllPrice));
        tv_per_amt.setText(String.valueOf(goodsAllPerAmt));
    }


    /**
     * 下单
     */
    private void placeOrder(String id,String bankPhone) {

        // Opens the loading dialog. The balance branch closes it before showing the password
        // keypad, aliPay reopens it, and bankPay closes it when its request ends.
        showDialog();
        GoodsPayReq req = new GoodsPayReq();
        req.setGoodId(goodsId);
        req.setGoodNum(String.valueOf(goodsNumber));
        req.setAddressId(addressId);
        // Sends 1 when trusteeship is checked and 0 otherwise.
        req.setTrustFlag(rb_trusteeship.isChecked() ? 1 : 0);
        // Remarks are sent only when the trimmed description is non-blank.
        if (StringUtils.isNotEmpty(ed_describe.getText().toString().trim())) {
            req.setRemarks(ed_describe.getText().toString().trim());
        }
        BaseApplication.networkApi.placeOrder(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> bean) {

                        // An empty order number just closes the loading dialog, with no message.
                        if (StringUtils.isNotEmpty(bean.data)) {
                            //处理订单号
                            orderSn = bean.data;
                            if (payType == 3) {
                                //余额支付

                                dismissDialog();
                               showTradePassWordDialog(bean.data);

                            } else if (payType == 6 || payType == 7) {//支付宝  和微信

                                aliPay(orderSn);
                            }else if(payType == 2){//银行卡
                                bankPay(id,bankPhone, orderSn);
                            }
                        } else {
                            dismissDialog();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> bean) {
                        dismissDialog();
                        ToastUtils.show(bean.msg);
                    }
                });
    }

    /**
     * Maps the checked radio button to payType. If no button is checked, getCheckedRadioButtonId
     * returns -1, no case matches, and payType keeps its previous value, which starts at 6.
     */
    private void placeOrderShow() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.balancePay:
                payType = 3;
                break;
            case R.id.alipay:
                payType = 6;
                break;
            case R.id.bankPay:
                payType = 2;
                break;
            case R.id.weichat:
                payType = 7;
                break;
        }
        if (payType == 3) {
            //余额支付
            isSetPaymentCode();//弹出密码器
        } else if (payType == 6 || payType == 7) {//支付宝 和微信
            placeOrder("","");

        }else if(payType == 2){
            // Opens the card picker with the list loaded at the last onResume; the order is placed
            // later from the picker's listener.
            if (bankDialog != null) {
                bankDialog.show();
                bankDialog.setBankList(bankLists);
            }
        }

    }


    /**
     * 支付宝支付
     */
    long time = 0L;

    private String getElementsMethod(String url) {
        String val = "";
        //读取script标签内容，得到location后的值，拼接成完整的url地址
        val = Jsoup.parse(url).select("script").html();
        String str = val.substring(0, val.length() - 2);
        String str2 = str.substring(str.indexOf(":") + 1, str.length());
        String url2 = "https:" +str2;
        shouldOverrideUrlLoading(null, url2);
        System.out.println("以下是打印location:配置的值...." + str2);
        return "";
    }
    /**
   * 通过外部应用打开支付链接
   */
    public void shouldOverrideUrlLoading(WebView view, String url) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            // Setting time arms polling: the next onResume builds a timer of 1000 * time
            // milliseconds, which is 8000 ms here.
            time = 8;
        } catch (Exception e2) {
            // 处理支付宝未安装情况
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Reached when starting the activity throws. It offers a button that opens the payment
            // app's download page in a browser.
            builder.setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                    startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                }
            }).setNegativeButton("取消", null).show();
        }
        dismissDialog();
    }

    /**
     * Requests an SMS code for the order and card. On success it passes type 2, the card id, the
     * order number and the phone to PayCodeAct, then closes this screen.
     */
    private void bankPay(String id, String phone, String order) {

        BaseApplication.networkApi.bankPaySms(Model.getInstance()
                .bankPaySms(order, id))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> bean) {
                       dismissDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("userBankId", id);
                        bundle.putString("orderNo", order);
                        bundle.putString("bankPhone", phone);
                        startActivity(PayCodeAct.class, bundle);
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> bean) {
                        dismissDialog();
                        ToastUtils.show(bean.msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the card list is fresh each time the user comes back from
        // another screen.
        getBankCardList();
        // Any existing timer is cancelled before a new one is built, so two timers never poll at
        // once. The non-cancelable "querying" dialog stays open until onFinish closes it or a
        // successful query leaves the screen.
        if (time > 0) {
            //开始计时查询
            if(downTimer != null){
                downTimer.cancel();
            }
            addDownTimer();
            if(downTimer != null){
                downTimer.start();
            }
            showDialog("正在查询...",false);
        }
    }

    /**
     * 获取银行卡
     */
    private void getBankCardList() {
        // Replaces bankLists with the records from the response; an empty response leaves the old
        // list as it was.
        BaseApplication.networkApi.getUserBankList(1,20)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<BankCardListRsp>(GoodsPayAct.this){

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<BankCardListRsp> bean) {
                        bankLists = bean.data.getRecords();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<BankCardListRsp> bean) {

                    }
                });
    }

    /**
     * Records the returned pay status. A status of "1" opens GoodsPaySuccess, posts the same event
     * as a balance payment, and closes this screen.
     */
    private void payQuery() {
        BaseApplication.networkApi.payQuery(orderSn)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserInfoBean>(GoodsPayAct.this, false) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> bean) {
                        if (bean.data != null && StringUtils.isNotEmpty(bean.data.getPayStatus())) {
                            payStatus = bean.data.getPayStatus();
                            if ("1".equals(bean.data.getPayStatus())) {
                                //支付成功
                                startActivity(GoodsPaySuccess.class);
                                EventBusUtil.sendEvent(new EventMessage<>(1048577));
                                finish();
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> bean) {
                        ToastUtils.show(bean.msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels and drops the timer so that later ticks cannot call payQuery once the activity
        // is gone.
        super.onDestroy();
        dismissDialog();
        if(downTimer != null){
            downTimer.cancel();
            downTimer = null;
        }
    }



    /**
     * Built by addDownTimer from time, and cancelled and rebuilt on each qualifying onResume.
     */
    private CountDownTimer downTimer;

    private void addDownTimer() {
        // Ticks every 3000 ms. CountDownTimer also ticks once when it starts, so an 8000 ms timer
        // ticks at about 8, 5 and 2 seconds remaining, giving about three queries before onFinish.
        downTimer = new CountDownTimer(1000 * time, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                KLog.e("定时  " + millisUntilFinished / 1000);

                // Queries run only when an order number exists and the last known status is not
                // "1".
                if (!StringUtils.isEmpty(orderSn) && !"1".equals(payStatus)) {
                    payQuery();
                }
            }

            @Override
            public void onFinish() {
                KLog.e("定时结束  ");
                dismissDialog();
            }
        };
    }






    /**
     * 余额 支付
     * @param orderSn  orderSn 后台返回
     */
    private void pay(String tradeNo, String orderSn) {
        showDialog();
        PayReq req = new PayReq();
        req.setOrderSn(orderSn);
        req.setPayType(payType + "");
        req.setOrderType("2");
        req.setPaymentPwd(tradeNo);
        BaseApplication.networkApi.pay(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> bean) {
                        dismissDialog();
                        ToastUtils.show(bean.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> bean) {
                        dismissDialog();
                        startActivity(GoodsPaySuccess.class);
                        EventBusUtil.sendEvent(new EventMessage<>(1048577));
                        finish();
                    }
                });

    }


    /**
     * 支付宝 支付接口
     * @param orderSn  orderSn 后台返回
     */
    private void aliPay(String orderSn) {
        // Uses the same pay endpoint without a password. For payType 6 the response body is HTML,
        // which getElementsMethod turns into a link to open. For payType 7 the loading dialog is
        // simply closed.
        showDialog();
        PayReq req = new PayReq();
        req.setOrderSn(orderSn);
        req.setPayType(payType + "");
        req.setOrderType("2");
        BaseApplication.networkApi.pay(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(GoodsPayAct.this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> bean) {
                        dismissDialog();
                        ToastUtils.show(bean.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> bean) {

                        if(payType == 6){
                            getElementsMethod(bean.data);
                        }else{
                            dismissDialog();

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("requestCode " + requestCode + "  resultCode " + resultCode);
        // Reacts only when both the request code and the result code match the address list. A
        // non-empty returned id is fetched and shown; otherwise the address stays cleared.
        if (resultCode == ConstantUtil.RESULT_CODE_GROUP_ADDRESS_LIST && requestCode == ConstantUtil.REQUEST_CODE_GROUP_ADDRESS_LIST) {

            //已经选择了地址的情况
            String addressId = data.getStringExtra("addressId");
            if (StringUtils.isNotEmpty(addressId)) {
                getUserAddressDetail(addressId);
            }
        }

    }

    /**
     * Shows the tv_total text as the amount. A confirmed password is passed to pay together with
     * the order number captured here.
     */
    private void showTradePassWordDialog(String orderSn) {
        mKeypad = new PasswordDialog(this, tv_total.getText().toString().trim(), new PasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onPasswordConfirmed(String trade_pass) {
                pay(trade_pass, orderSn);
            }
        });

        mKeypad.show();
    }




}
