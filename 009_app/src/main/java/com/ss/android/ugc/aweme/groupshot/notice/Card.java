/*
 * Carries only the log info for a card being shown; it is null when built with no arguments.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class Card {

    @_02u2("customLogInfoShow")
    public final CustomLogInfo customLogInfoShow;

    public Card() {
        this(null);
    }

    public Card(CustomLogInfo customLogInfoShow) {
        this.customLogInfoShow = customLogInfoShow;
    }
}
