/*
 * Pairs a list of WithDrawCheckBean entries with a withdrawFlag String; it does not extend
 * BaseRsp, and both fields are null until set.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.WithDrawCheckBean;

import java.util.List;

public class WithDrawCheckRsp {
    private List<WithDrawCheckBean> list;
    /**
     * A text flag, so check it with equals; null means it was never set.
     */
    private String withdrawFlag;

    public List<WithDrawCheckBean> getList() {
        return list;
    }

    public String getWithdrawFlag() {
        return withdrawFlag;
    }

    public void setList(List<WithDrawCheckBean> list) {
        this.list = list;
    }

    public void setWithdrawFlag(String withdrawFlag) {
        this.withdrawFlag = withdrawFlag;
    }
}
