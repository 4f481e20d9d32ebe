/*
 * Lets the user change their nickname: the title bar's extra text view becomes the save button,
 * and pressing it trims the input, checks it and sends it to the server. On success it shows the
 * server message, posts an EventBus event with code 4473924 and closes the screen. An empty reply
 * shows the message and keeps the screen open.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.UpdateUserInfoReq;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

//修改昵称
public class UpdateUserNameAct extends BaseActivity{

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.other)
    TextView other;

    @BindView(R.id.ed_user_name)
    EditText ed_user_name;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_update_user_name;
    }

    @Override
    public void initView() {
        title.setText("修改昵称");
        other.setVisibility(View.VISIBLE);
        other.setText("保存");
        other.setTextColor(ContextCompat.getColor(this,R.color.theme_color));
    }

    /**
     * Rejects an empty nickname, or one shorter than two characters after trimming, before any
     * request is made; for example " a " trims to "a", length 1, and is refused.
     */
    private void updateUserInfo(){
        String userName = ed_user_name.getText().toString().trim();
        if (StringUtils.isEmpty(userName)){
            ToastUtils.show("昵称不能为空!");
            return;
        }
        if (userName.length()<2){
            ToastUtils.show("昵称太短啦!");
            return;
        }

        UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
        updateUserInfoReq.setUserName(userName);
        BaseApplication.networkApi.updateUserInfo(Model.getInstance().setRequest(updateUserInfoReq))
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<UserInfoBean>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> rsp) {
                ToastUtils.show(rsp.msg);
                // Posted before the screen closes, so whichever handler listens for code 4473924
                // learns that the update succeeded.
                EventBusUtil.sendEvent(new EventMessage<>(4473924));
                dismissDialog();
                finish();
            }

            @Override
            protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> rsp) {
                dismissDialog();
                ToastUtils.show(rsp.msg);
            }
        });
    }


    /**
     * Back closes the screen without saving; the save text view runs updateUserInfo.
     */
    @OnClick({R.id.titleback,R.id.other})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                updateUserInfo();
                break;
        }
    }
}
