/*
 * Response type extending BaseRsp that carries the team members as a list of UserTeamBean records;
 * the list is null until setRecords is called.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.UserTeamBean;

import java.util.List;

/**
 * @ClassName: UserTeamRsp
 * @Description: 我的团队
 */

public class UserTeamRsp extends BaseRsp {
    private List<UserTeamBean> records;

    public List<UserTeamBean> getRecords() {
        return records;
    }

    public void setRecords(List<UserTeamBean> records) {
        this.records = records;
    }
}
