/*
 * Response type extending BaseRsp that carries a list of OrderBean records; the list is null until
 * setRecords is called.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.OrderBean;

import java.util.List;

public class OrderListRsp extends BaseRsp {
    private List<OrderBean> records;

    public List<OrderBean> getRecords() {
        return records;
    }

    public void setRecords(List<OrderBean> records) {
        this.records = records;
    }
}
