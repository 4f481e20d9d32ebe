/*
 * Response type extending BaseRsp that carries a list of RechargeRsp entries; the list is null
 * until set.
 */
package com.rennoren.jct.responsebean;

import java.util.List;

public class RechargeListRsp extends BaseRsp {
    private List<RechargeRsp> records;

    public List<RechargeRsp> getRecords() {
        return records;
    }

    public void setRecords(List<RechargeRsp> records) {
        this.records = records;
    }
}
