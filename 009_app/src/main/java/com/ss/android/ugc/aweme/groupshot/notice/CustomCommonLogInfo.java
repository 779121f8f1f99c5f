/*
 * Carries a single scene string, reached from BizData through Extra; null by default.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class CustomCommonLogInfo {

    @_02u2("scene")
    public final String scene;

    public CustomCommonLogInfo() {
        this(null);
    }

    public CustomCommonLogInfo(String scene) {
        this.scene = scene;
    }
}
