/*
 * Response type extending BaseRsp that carries a list of ShopInfoRsp entries; the list is null
 * until set.
 */
package com.rennoren.jct.responsebean;

import java.util.List;

public class ShopInfoListRsp extends BaseRsp {
    private List<ShopInfoRsp> records;

    public List<ShopInfoRsp> getRecords() {
        return records;
    }

    public void setRecords(List<ShopInfoRsp> records) {
        this.records = records;
    }
}
