/*
 * Holds a button's link, its text wrapped in a ContentItem, and the log info for its click; the
 * no-argument constructor leaves all three null.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class Button {

    @_02u2("href")
    public final String href;
    @_02u2("text")
    public final ContentItem text;
    @_02u2("customLogInfoClick")
    public final CustomLogInfo customLogInfoClick;

    public Button() {
        this(null, null, null);
    }

    public Button(String href, ContentItem text, CustomLogInfo customLogInfoClick) {
        this.href = href;
        this.text = text;
        this.customLogInfoClick = customLogInfoClick;
    }
}
