/*
 * Shows an about screen whose text is fetched from the server each time the screen resumes.
 * onResume opens a loading dialog and starts the request. The observer then runs on the main
 * thread and either fills tv_msg or toasts the server message, closing the dialog in both cases.
 */
package com.rennoren.jct.me;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.MessageRsp;
import com.rennoren.jct.util.ToastUtils;

public class AboutUsAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @Override
    public void initView() {
        title.setText("关于我们");
    }

    /**
     * Results are delivered through RetrofitUtils.toMain, so the callbacks below can touch views
     * directly.
     */
    private void getUserInfo() {
        BaseApplication.networkApi
                .getUserAbout()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<MessageRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<MessageRsp> userInfoRsp) {
                        // Shows the about text and closes the loading dialog opened in onResume.
                        tv_msg.setText(userInfoRsp.data.getContent());
                        dismissDialog();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<MessageRsp> userInfoRsp) {
                        // On this path the server's message is toasted and tv_msg keeps whatever
                        // text it had.
                        ToastUtils.show(userInfoRsp.msg);
                        dismissDialog();
                    }
                });
    }


    @OnClick(R.id.titleback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_about_us;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to the screen refetches the text and shows the
        // dialog again.
        super.onResume();
        showDialog();
        getUserInfo();
    }
}
