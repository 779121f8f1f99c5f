/*
 * Base shape of a mix event, carrying a page id and an emit time stamp, both nullable when absent.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.base;

import app.ui.SerializedName;

public class BaseMixEvent {

    @SerializedName("page_id")
    public String pageId;
    // 事件发出时间戳
    @SerializedName("emitTimeStamp")
    public Long emitTimeStamp;
}
