/*
 * Wraps the CustomCommonLogInfo held by BizData; the no-argument constructor leaves it null.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class Extra {

    @_02u2("customCommonLogInfo")
    public final CustomCommonLogInfo customCommonLogInfo;

    public Extra() {
        this(null);
    }

    public Extra(CustomCommonLogInfo customCommonLogInfo) {
        this.customCommonLogInfo = customCommonLogInfo;
    }
}
