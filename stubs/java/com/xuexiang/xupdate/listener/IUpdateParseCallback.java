// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry): receives an
// asynchronously parsed UpdateEntity.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
