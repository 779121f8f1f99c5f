/*
 * Describes one log event: its name, a map of string parameters and a needCommonParams flag. The
 * flag is a boxed Boolean, so it can be null, as all three fields are after the no-argument
 * constructor.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

import java.util.Map;

public final class CustomLogInfo {

    @_02u2("eventName")
    public final String eventName;
    @_02u2("logParams")
    public final Map<String, String> logParams;
    @_02u2("needCommonParams")
    public final Boolean needCommonParams;

    public CustomLogInfo() {
        this(null, null, null);
    }

    public CustomLogInfo(String eventName, Map<String, String> logParams, Boolean needCommonParams) {
        this.eventName = eventName;
        this.logParams = logParams;
        this.needCommonParams = needCommonParams;
    }
}
