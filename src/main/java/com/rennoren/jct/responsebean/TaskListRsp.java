/*
 * Response type extending BaseRsp that carries a list of TaskRsp entries; the list is null until
 * set.
 */
package com.rennoren.jct.responsebean;

import java.util.List;

public class TaskListRsp extends BaseRsp {
    private List<TaskRsp> records;

    public List<TaskRsp> getRecords() {
        return records;
    }

    public void setRecords(List<TaskRsp> records) {
        this.records = records;
    }
}
