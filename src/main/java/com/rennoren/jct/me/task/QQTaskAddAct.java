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
 * 提交QQ账号
 */

public class QQTaskAddAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_title)
    TextView tv_title;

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
     * 0 when the "id" extra is absent, which means a new submission. A value above 0 resubmits the
     * rejected record QQTaskAct opened this screen for.
     */
    int id;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_task_qq_add;
    }

    @Override
    public void initParam() {
        remark = getIntent().getStringExtra("remark");
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        if (id > 0) {
            title.setText("资料异常");
            rl_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(remark);
            tv_title.setText("重新提交");
        } else {
            title.setText("提交资料");
            rl_remark.setVisibility(View.GONE);
            tv_title.setText("提交所需资料");
        }
    }

    @OnClick({R.id.titleback, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:
                String account = tv_account.getText().toString().trim();
                String pwd = tv_pwd.getText().toString().trim();
                String name = tv_name.getText().toString().trim();
                String card = tv_card.getText().toString().trim();
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.show("账号不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.show("密码不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("姓名不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(card)) {
                    ToastUtils.show("身份证号不能为空!");
                    return;
                }

                TaskReq taskReq = new TaskReq();
                // The QQ task's fixed id, the same one QQTaskAct lists records for.
                taskReq.setTaskId("10");
                taskReq.setQq(account);
                taskReq.setQqPassword(pwd);
                taskReq.setRealName(name);
                taskReq.setIdCardNo(card);
                if (id > 0) {
                    taskReq.setId(id);
                }

                saveUploadTask(taskReq);
                break;
        }
    }

    private void saveUploadTask(TaskReq taskReq) {
        showDialog();
        BaseApplication.networkApi
                .saveUploadTask(Model.getInstance().setRequest(taskReq))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<TaskRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<TaskRsp> data) {
                        dismissDialog();
                        ToastUtils.show("添加成功!");
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<TaskRsp> data) {
                        ToastUtils.show(data.msg);
                        dismissDialog();
                    }
                });
    }

}
