/*
 * Lets the user pick a bank branch in two steps and returns it to the caller. The bankNo extra is
 * passed to an area dialog, which fills the province and city fields. Those codes are then sent to
 * BranchListAct, whose result fills the branch fields. Each step clears everything that depends on
 * it, so a stale branch cannot be paired with a newly chosen area. Confirm checks both groups and
 * returns all seven values.
 */
package com.rennoren.jct.me.bank;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.dialog.BranchAresDialog;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

public class BankBranchAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_ares)
    TextView tv_ares;
    @BindView(R.id.tv_branch_name)
    TextView tv_branch_name;

    /**
     * Area fields are filled by the dialog callback and branch fields by onActivityResult. Each
     * field is null until first set, and an empty string means "not chosen".
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String bankBranchName;
    private String bankId;
    private String settleBankNo;


    @Override
    protected int getLayoutResID() {
        return R.layout.act_bank_branch;
    }

    private String bankNo;


    @Override
    public void initParam() {

        // Sets the title during initParam, so the title view must already be bound when this runs.
        title.setText("选择支行");

        bankNo = getIntent().getStringExtra("bankNo");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the branch list's own request and result pair is handled. If the list is closed any
        // other way, the branch fields stay as cleared in the ll_branch case.
        if (requestCode == ConstantUtil.REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE_TMP && resultCode == ConstantUtil.RESULT_CODE_RELEASE_BRANCH_LIST_TYPE_TMP) {
            bankBranchName = data.getStringExtra("bankBranchName");
            bankId = data.getStringExtra("bankId");
            settleBankNo = data.getStringExtra("settleBankNo");
            KLog.e(" bankBranchName " + bankBranchName + "   bankId  " + bankId + "  settleBankNo " + settleBankNo);
            tv_branch_name.setText(bankBranchName);

        }
    }

    @OnClick({R.id.titleback, R.id.ll_ares, R.id.ll_branch, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.ll_ares:
                // Reopening area selection wipes both area and branch. If the dialog is dismissed
                // without a pick, everything stays empty and confirm will refuse.
                province = "";
                provinceCode = "";
                city = "";
                cityCode = "";
                bankBranchName = "";
                bankId = "";
                settleBankNo = "";
                tv_ares.setText("");
                tv_branch_name.setText("");
                // The dialog is scoped by bankNo; its callback is the only place that sets the
                // four area fields.
                new BranchAresDialog(this, bankNo, new BranchAresDialog.OnAreaSelectedListener() {
                    @Override
                    public void onAreaSelected(String provinceName, String provinceCode2, String cityName, String cityCode2) {
                        tv_ares.setText(provinceName + "  " + cityName);
                        province = provinceName;
                        provinceCode = provinceCode2;
                        city = cityName;
                        cityCode = cityCode2;
                    }
                }).show();

                break;
            case R.id.ll_branch:
                // The branch list needs provinceCode and cityCode, so it cannot open until an area
                // has been chosen.
                if (StringUtils.isEmpty(province) || StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(city) || StringUtils.isEmpty(cityCode)) {
                    ToastUtils.show("请选择地区!");
                    return;
                }
                // Drops the previous branch before opening the list. Backing out of the list
                // therefore leaves no branch selected.
                bankBranchName = "";
                bankId = "";
                settleBankNo = "";
                tv_branch_name.setText("");
                Intent intent = new Intent(this, BranchListAct.class);
                intent.putExtra("bankNo", bankNo);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("provinceCode", provinceCode);
                startActivityForResult(intent, ConstantUtil.REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE_TMP);
                break;
            case R.id.tv_confirm:
                if (StringUtils.isEmpty(province) || StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(city) || StringUtils.isEmpty(cityCode)) {
                    ToastUtils.show("请选择地区!");
                    return;
                }

                if (StringUtils.isEmpty(bankBranchName) || StringUtils.isEmpty(bankId) || StringUtils.isEmpty(settleBankNo)) {
                    ToastUtils.show("请选择支行!");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("bankBranchName", bankBranchName);
                intent2.putExtra("bankId", bankId);
                intent2.putExtra("settleBankNo", settleBankNo);
                intent2.putExtra("province", province);
                intent2.putExtra("provinceCode", provinceCode);
                intent2.putExtra("city", city);
                intent2.putExtra("cityCode", cityCode);
                // Replies with RESULT_CODE_RELEASE_BRANCH_LIST_TYPE, a different constant from the
                // _TMP pair this screen receives from BranchListAct.
                setResult(ConstantUtil.RESULT_CODE_RELEASE_BRANCH_LIST_TYPE, intent2);
                finish();
                break;
        }
    }
}
