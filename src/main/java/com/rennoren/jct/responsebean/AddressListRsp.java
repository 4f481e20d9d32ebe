/*
 * Response type extending BaseRsp that carries a list of AddressInfo records; the list is passed
 * to the constructor or set later, and is null until then.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.AddressInfo;

import java.util.List;

public class AddressListRsp extends BaseRsp {
    private List<AddressInfo> records;

    public AddressListRsp() {
    }

    public List<AddressInfo> getRecords() {
        return records;
    }

    public void setRecords(List<AddressInfo> records) {
        this.records = records;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getRecords.
     */
    public AddressListRsp(List<AddressInfo> records) {

        this.records = records;
    }
}
