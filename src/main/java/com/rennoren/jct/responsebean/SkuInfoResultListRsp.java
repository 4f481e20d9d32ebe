/*
 * Response type extending BaseRsp that carries a list of SkuInfoResultBean records; the list is
 * null until setRecords is called.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.SkuInfoResultBean;

import java.util.List;

public class SkuInfoResultListRsp extends BaseRsp {
    private List<SkuInfoResultBean> records;

    public List<SkuInfoResultBean> getRecords() {
        return records;
    }

    public void setRecords(List<SkuInfoResultBean> records) {
        this.records = records;
    }
}
