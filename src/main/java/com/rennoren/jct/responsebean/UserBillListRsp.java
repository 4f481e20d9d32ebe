/*
 * Response type extending BaseRsp that carries a list of UserBillBean records; the list is passed
 * to the constructor or set later, and is null until then.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.UserBillBean;

import java.util.List;

public class UserBillListRsp extends BaseRsp {
    private List<UserBillBean> records;

    public UserBillListRsp() {
    }

    public List<UserBillBean> getRecords() {
        return records;
    }

    public void setRecords(List<UserBillBean> records) {
        this.records = records;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getRecords.
     */
    public UserBillListRsp(List<UserBillBean> records) {

        this.records = records;
    }
}
