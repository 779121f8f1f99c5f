/*
 * Wraps one text string, used by BizData titles, descriptions and Button text; null by default.
 */
package com.ss.android.ugc.aweme.groupshot.notice;

import X._02u2;

public final class ContentItem {

    @_02u2("content")
    public final String content;

    public ContentItem() {
        this(null);
    }

    public ContentItem(String content) {
        this.content = content;
    }
}
