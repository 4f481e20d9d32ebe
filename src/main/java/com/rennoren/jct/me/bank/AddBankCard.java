/*
 * Screen for adding a bank card, or for viewing and deleting one when a card id arrives in the
 * intent. The user picks a bank and then a branch from two list screens, and onActivityResult
 * stores their results in bankName, bankNo, bankBranchName and bankId. addUserBankCard checks
 * those fields and the typed inputs, then sends the card. A non-empty order number in the reply
 * opens BankBinDingCodeAct for the SMS step, and that screen's success event closes this one
 * through receiveEvent. In edit mode getUserBank fills the same fields from the server and the
 * inputs become read-only, leaving delete as the only action.
 */
package com.rennoren.jct.me.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.BankCardBean;
import com.rennoren.jct.responsebean.BankCardListRsp;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

public class AddBankCard extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.ed_bank_card_no)
    EditText ed_bank_card_no;
    @BindView(R.id.ed_payee_name)
    EditText ed_payee_name;
    @BindView(R.id.tv_add_bank_card)
    TextView tv_add_bank_card;
    @BindView(R.id.ed_card)
    TextView ed_card;
    @BindView(R.id.ed_bank_phone)
    TextView ed_bank_phone;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_branch_name)
    TextView tv_bank_branch_name;


    /**
     * Null when the intent carries no id; initData and initView both test it to choose add mode or
     * edit mode.
     */
    String bankCardId;

    /**
     * Set by the bank and branch pickers or by getUserBank; addUserBankCard refuses to submit
     * while any of bankName, bankNo, bankBranchName or bankId is empty.
     */
    String bankName;
    String bankNo;
    String payeeName;
    String bankCardNo;
    String bankBranchName;
    String bankPhone;
    String bankId;
    String idCard;

    @Override
    public void initParam() {
        bankCardId = getIntent().getStringExtra("INTENT_EXTRA_BANK_CARD_ID");
    }

    @Override
    public void initData() {
        // Only edit mode loads the stored card; add mode starts with empty fields.
        if (StringUtils.isNotEmpty(bankCardId)) {
            getUserBank(bankCardId);
        }
    }

    @Override
    public void initView() {
        title.setText("新增银行卡");
        // Edit mode swaps the add button for a delete action in the title bar and makes every
        // input non-clickable. Clearing the key listeners on the text inputs also stops typing, so
        // the loaded card can't be changed here.
        if (StringUtils.isNotEmpty(bankCardId)) {
            title.setText("修改银行卡");
            other.setText("删除");
            other.setVisibility(View.VISIBLE);
            tv_add_bank_card.setVisibility(View.GONE);
            tv_bank_name.setClickable(false);
            ed_bank_card_no.setClickable(false);
            ed_payee_name.setClickable(false);
            tv_bank_branch_name.setClickable(false);
            ed_card.setClickable(false);
            ed_bank_phone.setClickable(false);
            ed_bank_card_no.setKeyListener(null);
            ed_payee_name.setKeyListener(null);
            ed_card.setKeyListener(null);
            ed_bank_phone.setKeyListener(null);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_add_bank_card;
    }


    @OnClick({R.id.titleback, R.id.other, R.id.tv_bank_name, R.id.tv_bank_branch_name, R.id.tv_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // The confirm dialog opens only when isFastClick() returns false; otherwise a
                // toast is shown and nothing is deleted.
                if (!isFastClick()) {
                    new ConstantDialog(this, "是否删除？", "取消", "确定", new ConstantDialog.OnDialogActionListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // Only the right-hand callback deletes; the left-hand callback does
                            // nothing.
                            delUserBank(bankCardId);

                        }
                    }).show();
                } else {
                    ToastUtils.show("不要多次哦");
                }
                break;
            case R.id.tv_bank_name:
                // Choosing a new bank clears the shown bank and branch text, since a branch
                // belongs to the bank it was picked under.
                tv_bank_name.setText("");
                tv_bank_branch_name.setText("");
                startActivityForResult(new Intent(AddBankCard.this, BankListAct.class), ConstantUtil.REQUEST_CODE_RELEASE_BANK_LIST_TYPE);
                break;
            case R.id.tv_bank_branch_name:
                // The branch list needs the chosen bank's code, passed as the bankNo extra, so it
                // stays closed until a bank is picked.
                if (StringUtils.isEmpty(bankName) || StringUtils.isEmpty(bankNo)) {
                    ToastUtils.show("请先选择银行");
                    return;
                }
                Intent intent = new Intent(AddBankCard.this, BankBranchAct.class);
                intent.putExtra("bankNo", bankNo);
                startActivityForResult(intent, ConstantUtil.REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE);
                tv_bank_branch_name.setText("");
                break;
            case R.id.tv_add_bank_card:
                addUserBankCard();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only when both the request code and the picker's matching result code
        // come back; any other result code leaves the stored fields as they were.
        if (requestCode == ConstantUtil.REQUEST_CODE_RELEASE_BANK_LIST_TYPE && resultCode == ConstantUtil.RESULT_CODE_RELEASE_BANK_LIST_TYPE) {
            //返回选中的银行名称和银行代码
            bankName = data.getStringExtra("INTENT_EXTRA_BANK_LIST_BANK_NAME");
            bankNo = data.getStringExtra("INTENT_EXTRA_BANK_LIST_BANK_NO");
            KLog.e(" bankName " + bankName + "   bankNo  " + bankNo);
            tv_bank_name.setText(bankName);
        }
        if (requestCode == ConstantUtil.REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE && resultCode == ConstantUtil.RESULT_CODE_RELEASE_BRANCH_LIST_TYPE) {
            //返回选中的银行支行名称和支行id
            bankBranchName = data.getStringExtra("bankBranchName");
            bankId = data.getStringExtra("bankId");
            KLog.e(" bankBranchName " + bankBranchName + "   bankId  " + bankId);
            // The branch name is shown through TextUtils.handleText, while bankBranchName keeps
            // the value as returned.
            tv_bank_branch_name.setText(TextUtils.handleText(bankBranchName, 26));
        }
    }

    private void addUserBankCard() {

        // These locals shadow the fields of the same names, so the request and the later SMS
        // screen use what is typed now.
        String bankCardNo = ed_bank_card_no.getText().toString().trim();
        String payeeName = ed_payee_name.getText().toString().trim();
        String idCard = ed_card.getText().toString().trim();
        String bankPhone = ed_bank_phone.getText().toString().trim();
        // Checks run in the order bank, branch, payee name, card number, and the first failure
        // shows its toast and returns; the id card and phone inputs may be empty.
        if (StringUtils.isEmpty(bankName) || StringUtils.isEmpty(bankNo)) {
            ToastUtils.show("请选择银行!");
            return;
        }
        if (StringUtils.isEmpty(bankBranchName) || StringUtils.isEmpty(bankId)) {
            ToastUtils.show("请选择银行支行!");
            return;
        }
        if (StringUtils.isEmpty(payeeName)) {
            ToastUtils.show("请填写收款人姓名!");
            return;
        }
        if (StringUtils.isEmpty(bankCardNo)) {
            ToastUtils.show("请填写银行卡号!");
            return;
        }
        // bankCardId is passed as it stands, so it is null when the intent had no id.
        BankCardBean bankCardBean = new BankCardBean(bankCardId, payeeName, bankCardNo, bankId, idCard, bankPhone);
        // The progress dialog opened here is dismissed in both response callbacks.
        showDialog();
        BaseApplication.networkApi.addUserBank(Model.getInstance().setRequest(bankCardBean))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> stringBaseBeanRsp) {
                        AddBankCard.this.dismissDialog();
                        ToastUtils.show(stringBaseBeanRsp.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> stringBaseBeanRsp) {
                        // A success response with empty data still counts as a failed binding.
                        // data is the binding's order number; the SMS code entered for it binds the card.
                        if (StringUtils.isNotEmpty(stringBaseBeanRsp.data)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("bandingType", 1);
                            bundle.putString("orderNo", stringBaseBeanRsp.data);
                            // bankPhone here is the local read from the form, which the next
                            // screen masks for display.
                            bundle.putString("bankPhone", bankPhone);
                            AddBankCard.this.startActivity(BankBinDingCodeAct.class, bundle);
                        } else {
                            ToastUtils.show("绑卡失败");
                        }
                        AddBankCard.this.dismissDialog();
                    }
                });

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage eventMessage) {
        // The only code handled is the one BankBinDingCodeAct sends when a binding with
        // bandingType 1 succeeds, so this form closes once the card is bound; other codes are
        // ignored.
        switch (eventMessage.getCode()) {
            case 4194561:
                finish();
                break;
        }
    }

    private void getUserBank(String bankCardId) {
        // Fetches the stored card without a progress dialog. On success it sets the same four bank
        // fields that a new card gets from the pickers, then fills the read-only inputs.
        BaseApplication.networkApi.getUserBank(bankCardId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<BankBean>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<BankBean> bankBeanBaseBeanRsp) {
                        ToastUtils.show(bankBeanBaseBeanRsp.msg);

                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<BankBean> bankBeanBaseBeanRsp) {
                        bankName = bankBeanBaseBeanRsp.data.getBankName();
                        bankNo = bankBeanBaseBeanRsp.data.getBankNo();
                        tv_bank_name.setText(bankName);

                        bankBranchName = bankBeanBaseBeanRsp.data.getBankBranchName();
                        bankId = bankBeanBaseBeanRsp.data.getBankId();
                        tv_bank_branch_name.setText(TextUtils.handleText(bankBranchName, 26));
                        ed_bank_card_no.setText(bankBeanBaseBeanRsp.data.getBankCardNo());
                        ed_payee_name.setText(bankBeanBaseBeanRsp.data.getPayeeName());
                        ed_card.setText(bankBeanBaseBeanRsp.data.getIdCard());
                        ed_bank_phone.setText(bankBeanBaseBeanRsp.data.getBankPhone());
                    }
                });
    }

    private void delUserBank(String bankCardId) {
        // The dialog is dismissed in both callbacks; on success the server's message is shown and
        // the screen closes.
        showDialog();
        BaseApplication.networkApi.delUserBank(bankCardId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<BankCardListRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<BankCardListRsp> bankBeanBaseBeanRsp) {
                        AddBankCard.this.dismissDialog();
                        ToastUtils.show(bankBeanBaseBeanRsp.msg);

                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<BankCardListRsp> listRspBaseBeanRsp) {
                        ToastUtils.show(listRspBaseBeanRsp.msg);
                        AddBankCard.this.dismissDialog();
                        AddBankCard.this.finish();
                    }
                });
    }


}
