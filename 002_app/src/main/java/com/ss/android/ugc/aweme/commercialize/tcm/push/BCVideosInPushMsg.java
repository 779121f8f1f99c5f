/*
 * Holds a mutable label plus a final content count and update time; the no-argument constructor
 * delegates with null, 0 and 0.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.push;

import X._02u2;

public final class BCVideosInPushMsg {
    public String label;
    @_02u2("new_content_num")
    public final int newContentNum;
    @_02u2("update_time")
    public final long updateTime;


    public BCVideosInPushMsg() {
        this(null, 0, 0);
    }


    public BCVideosInPushMsg(String label, int newContentNum, long updateTime) {
        this.label = label;
        this.newContentNum = newContentNum;
        this.updateTime = updateTime;
    }
}
