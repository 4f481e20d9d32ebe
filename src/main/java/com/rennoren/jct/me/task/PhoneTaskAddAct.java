/*
 * Lets the user submit a phone number for a task, or resubmit one after it was rejected. It reuses
 * a form layout that has account, password, name and card inputs, and hides everything except the
 * account input, which it relabels for a phone number. initParam reads the "remark" and "id"
 * extras, and initView depends on id to pick the new or resubmit wording. The confirm click
 * validates the input and builds a TaskReq, then saveUploadTask posts it and closes the screen on
 * success.
 */
package com.rennoren.jct.me.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.TaskReq;
import com.rennoren.jct.responsebean.TaskRsp;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 提交手机号
 */

public class PhoneTaskAddAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_account_msg)
    TextView tv_account_msg;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.tv_pwd_msg)
    TextView tv_pwd_msg;
    @BindView(R.id.tv_name_msg)
    TextView tv_name_msg;
    @BindView(R.id.tv_card_msg)
    TextView tv_card_msg;

    @BindView(R.id.tv_pwd)
    EditText tv_pwd;
    @BindView(R.id.tv_account)
    EditText tv_account;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_card)
    EditText tv_card;

    String remark;
    /**
     * Defaults to 0 when the extra is absent, which means a new submission; a positive value is an
     * existing record being resubmitted.
     */
    int id;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_task_qq_add;
    }

    @Override
    public void initParam() {
        remark = getIntent().getStringExtra("remark");
        id = getIntent().getIntExtra("id",0);
    }

    @Override
    public void initView() {
        // Resubmit mode shows the rejection remark row; new mode keeps it hidden and leaves
        // tv_remark unset.
        if(id>0){
            title.setText("资料异常");
            rl_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(remark);
            tv_title.setText("重新提交");
        }else{
            title.setText("提交资料");
            rl_remark.setVisibility(View.GONE);
            tv_title.setText("提交所需资料");
        }


        // Only the account input stays visible, so the phone number is the only value collected
        // from this shared layout.
        tv_card_msg.setVisibility(View.GONE);
        tv_card.setVisibility(View.GONE);
        tv_hint.setVisibility(View.GONE);
        tv_name_msg.setVisibility(View.GONE);
        tv_name.setVisibility(View.GONE);
        tv_pwd_msg.setVisibility(View.GONE);
        tv_pwd.setVisibility(View.GONE);

        tv_account_msg.setText("手机号码");
        tv_account.setHint("请输入提交的手机号码");

    }

    @OnClick({R.id.titleback, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:
                // Trimming first means input made only of spaces counts as empty and is rejected
                // below.
                String account = tv_account.getText().toString().trim();
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.show("账号不能为空!");
                    return;
                }

                TaskReq taskReq = new TaskReq();
                // The task id is a fixed string for this screen; only the phone and, when
                // resubmitting, the record id vary.
                taskReq.setTaskId("11");
                taskReq.setPhone(account);
                // The record id is sent only when it is positive, so a new submission goes without
                // one.
                if(id>0){
                    taskReq.setId(id);
                }

                saveUploadTask(taskReq);
                break;
        }
    }

    private void saveUploadTask(TaskReq taskReq){
        // The progress dialog is dismissed in both callbacks below, so each response path ends it.
        showDialog();
        BaseApplication.networkApi
                .saveUploadTask(Model.getInstance().setRequest(taskReq))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<TaskRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<TaskRsp> data) {
                        // On success the screen closes, so the user returns to whichever screen
                        // started it.
                        dismissDialog();
                        ToastUtils.show("添加成功!");
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<TaskRsp> data) {
                        // The server message is shown and the screen stays open, keeping the typed
                        // number for another attempt.
                        ToastUtils.show(data.msg);
                        dismissDialog();
                    }
                });
    }

}
