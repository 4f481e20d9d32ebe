/*
 * Lets the user create a shipping address, or edit and delete one when an address id arrives in
 * the launching intent. An empty id means add mode. A non-empty id switches the labels to edit
 * mode, shows the delete action and loads the saved detail into the form. Submitting validates the
 * inputs, builds an AddressBean and sends it through the same addUserAddress call in both modes. A
 * successful save or delete closes the screen.
 */
package com.rennoren.jct.me.address;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.AddressInfo;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.AreaPickerDialog;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.AddressBean;
import com.rennoren.jct.responsebean.AddressListRsp;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;

public class AddAddressAct extends BaseActivity {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.other) TextView other;
    @BindView(R.id.ed_address_name) EditText ed_address_name;
    @BindView(R.id.ed_address_phone) EditText ed_address_phone;
    @BindView(R.id.tv_area) TextView tv_area;
    @BindView(R.id.ed_address_info) EditText ed_address_info;
    @BindView(R.id.rb_default) RadioButton rb_default;
    @BindView(R.id.tv_add_address) TextView tv_add_address;

    /**
     * Null or empty for a new address. It is passed unchanged into the AddressBean, so the same
     * request serves both adding and editing.
     */
    String addressId;
    /**
     * The form's single source for the default flag: toggled on tap, set by setData, and sent as
     * "1" or "0".
     */
    boolean check = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_add_address;
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        addressId = intent.getStringExtra("INTENT_EXTRA_ADDRESS_ID");
    }

    @Override
    public void initView() {
        title.setText("新增地址");
        rb_default.setChecked(check);

        // The detail loads asynchronously, so the labels below change at once while the fields are
        // filled later by setData.
        if (StringUtils.isNotEmpty(addressId)) {
            getUserAddressDetail(addressId);
            title.setText("修改地址");
            tv_add_address.setText("修改");
            other.setText("删除");
            other.setVisibility(View.VISIBLE);
            other.setTextColor(ContextCompat.getColor(this, R.color.color_g_9));
        }

        ed_address_name.setHint(TextUtils.getSpannableString("请输入收货人名称", 13, true));
        ed_address_phone.setHint(TextUtils.getSpannableString("请输入收货人的联系方式", 13, true));
        tv_area.setHint(TextUtils.getSpannableString("省、市、区", 13, true));
        ed_address_info.setHint(TextUtils.getSpannableString("请输入街道、门牌号等信息", 13, true));
    }

    @OnClick({R.id.titleback, R.id.other, R.id.tv_area, R.id.rb_default, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // Deletion exists only in edit mode, matching the one case where the other view is
                // made visible.
                if (StringUtils.isNotEmpty(addressId)) {
                    // A fast repeat tap shows a toast and returns before a second confirmation
                    // dialog can open.
                    if (isFastClick()) {
                        ToastUtils.show("不要多次哦");
                        return;
                    }

                    // The left button only closes the dialog; the right one sends the delete
                    // request.
                    new ConstantDialog(this, "确定要删除地址吗？", "取消", "确定", new ConstantDialog.OnDialogActionListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            delUserAddressDetail(addressId);
                        }
                    }).show();
                }
                break;
            case R.id.tv_add_address:
                // Guards against submitting the same address twice through rapid taps.
                if (isFastClick()) {
                    ToastUtils.show("不要多次哦");
                    return;
                }
                addAddress();
                break;
            case R.id.tv_area:
                // Cleared first, so the area stays empty unless the picker reports a selection,
                // and addAddress then rejects the form.
                tv_area.setText("");
                new AreaPickerDialog(this, new AreaPickerDialog.OnAreaSelectedListener() {
                    @Override
                    public void onAreaSelected(String province, String city, String district, String provinceCode, String cityCode, String districtCode) {
                        // The area codes are ignored; only the three names joined by spaces are
                        // shown and later sent as the area string.
                        tv_area.setText(province + " " + city + " " + district);
                    }
                }).show();
                break;
            case R.id.rb_default:
                // The flag is flipped by hand and pushed to the button because tapping a checked
                // RadioButton does not uncheck it on its own.
                check = !check;
                rb_default.setChecked(check);
                break;
        }
    }

    /**
     * 新增/修改地址
     */
    private void addAddress() {
        // Checks run in order: name, phone, phone length, detail, area. The first failure shows a
        // toast and stops.
        String name = ed_address_name.getText().toString().trim();
        String phone = ed_address_phone.getText().toString().trim();
        String area = tv_area.getText().toString().trim();
        String info = ed_address_info.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("收货人不能为空!");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("联系方式不能为空!");
            return;
        }

        // Only the length is checked: a 10-character "1380013800" is rejected, while anything of
        // 11 or more characters passes.
        if (phone.length() < 11) {
            ToastUtils.show("手机号码不正确!");
            return;
        }

        if (StringUtils.isEmpty(info)) {
            ToastUtils.show("详细地址不能为空!");
            return;
        }

        if (StringUtils.isEmpty(area)) {
            ToastUtils.show("地区不能为空!");
            return;
        }

        AddressBean bean;
        // With an empty addressId this builds a new address. With an id it targets that saved one.
        // check true becomes "1".
        bean = new AddressBean(addressId, info, name, phone, area, check ? "1" : "0");

        // The progress dialog shown here is dismissed in both callbacks below.
        showDialog();
        BaseApplication.networkApi.addUserAddress(Model.getInstance().setRequest(bean)).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<AddressListRsp>(this) {

            @Override
            protected void onHandleSuccess(BaseBeanRsp<AddressListRsp> response) {
                // The server's message is shown as is before the screen closes.
                ToastUtils.show(response.msg);
                AddAddressAct.this.dismissDialog();
                AddAddressAct.this.finish();
            }

            @Override
            protected void onHandleEmpty(BaseBeanRsp<AddressListRsp> response) {
                AddAddressAct.this.dismissDialog();
                ToastUtils.show(response.msg);
            }
        });
    }

    /**
     * Fills the form from a loaded address; it runs only from the detail callback.
     */
    private void setData(AddressInfo address) {
        ed_address_name.setText(address.getName());
        ed_address_phone.setText(address.getTel());
        tv_area.setText(address.getArea());
        ed_address_info.setText(address.getInfo());
        // This sets rather than toggles, so a tap on the radio button before the detail arrives
        // is not flipped back.
        if ("1".equals(address.getIsDefault())) {
            check = true;
            rb_default.setChecked(check);
        }
    }

    /**
     * 获取收货地址详情
     */
    private void getUserAddressDetail(String id) {
        // No progress dialog is shown for this load, and the form stays editable while it runs.
        BaseApplication.networkApi.getUserAddressDetail(id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<AddressInfo>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<AddressInfo> response) {
                        ToastUtils.show(response.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<AddressInfo> response) {
                        AddressInfo address = response.data;
                        // A success response can still carry no data, and the form is then left as
                        // it is.
                        if (address != null) {
                            setData(address);
                        } else {
                            ToastUtils.show("数据为空!");
                        }
                    }
                });
    }

    /**
     * 删除收货地址
     */
    private void delUserAddressDetail(String address) {
        // The parameter holds the address id, not address content.
        BaseApplication.networkApi.delUserAddressDetail(address).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<AddressInfo>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<AddressInfo> response) {
                        ToastUtils.show(response.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<AddressInfo> response) {
                        // On success the screen closes right away, and the user is not left on a
                        // form for a deleted address.
                        ToastUtils.show("删除成功!");
                        AddAddressAct.this.finish();
                    }
                });
    }
}
