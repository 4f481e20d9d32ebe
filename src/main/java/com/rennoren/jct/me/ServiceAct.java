/*
 * Shows customer-service contact details fetched from the server, and lets the user copy the chat
 * id or open the dialer with the phone number. initParam reads serviceType from the intent.
 * initView uses it to hide the chat row and relabel the phone for any type other than 1, so it
 * relies on initParam having run first. initData requests the details, which fill the two text
 * views. Both click actions read the text currently shown, so they do nothing until the fetch has
 * filled it.
 */
package com.rennoren.jct.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.ServiceDataRsp;
import com.rennoren.jct.util.ClipboardUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class ServiceAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_we_chat)
    LinearLayout ll_we_chat;
    @BindView(R.id.tv_we_chat)
    TextView tv_we_chat;
    @BindView(R.id.tv_phone_msg)
    TextView tv_phone_msg;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    //1普通客服 其他为商务客服
    int serviceType = 1;

    private void getServicePhone() {
        BaseApplication.networkApi.getServicePhone().compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ServiceDataRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ServiceDataRsp> bannerRspBaseBeanRsp) {
                        ToastUtils.show(bannerRspBaseBeanRsp.msg);

                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ServiceDataRsp> bannerRspBaseBeanRsp) {
                        // A null data body leaves both views empty, which also keeps the copy and
                        // dial actions from doing anything.
                        if (bannerRspBaseBeanRsp.data != null) {
                            tv_we_chat.setText(bannerRspBaseBeanRsp.data.getWechat());
                            tv_phone.setText(bannerRspBaseBeanRsp.data.getPhone());
                        }
                    }
                });
    }

    @Override
    public void initData() {
        getServicePhone();
    }

    @Override
    public void initParam() {
        // A missing extra keeps the value 1, so the chat row stays visible.
        serviceType = getIntent().getIntExtra("serviceType", 1);
    }

    @Override
    public void initView() {
        title.setText("联系客服");
        // Any value other than 1 gives the business layout: chat row gone and the phone label
        // changed.
        if (serviceType != 1) {
            ll_we_chat.setVisibility(View.GONE);
            tv_phone_msg.setText("商务电话");
        }
    }

    @OnClick({R.id.titleback, R.id.tv_copy_we_chat, R.id.tv_dial_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_copy_we_chat:
                // The text shown on screen is the source. An empty chat id copies nothing and
                // shows no toast.
                if (StringUtils.isNotEmpty(tv_we_chat.getText().toString())){
                    ClipboardUtil.getInstance().copyText("微信号",tv_we_chat.getText().toString());
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.tv_dial_phone:
                if (StringUtils.isNotEmpty(tv_phone.getText().toString())) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_service;
    }
}
