/*
 * Response type extending BaseRsp that carries a list of BankBean card records; the list is passed
 * to the constructor or set later, and is null until then.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.BankBean;

import java.util.List;

public class BankCardListRsp extends BaseRsp {
    private List<BankBean> records;

    public BankCardListRsp() {
    }

    public List<BankBean> getRecords() {
        return records;
    }

    public void setRecords(List<BankBean> records) {
        this.records = records;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getRecords.
     */
    public BankCardListRsp(List<BankBean> records) {

        this.records = records;
    }
}
