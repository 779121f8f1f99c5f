/*
 * Immutable holder for three JSON-keyed strings. The no-argument constructor sets pid and
 * androidPageId to empty strings but leaves entry null, so readers of entry must handle null.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.JsonKey;

public final class Lemon8GooglePlayDetail {

    @JsonKey("android_page_id")
    public final String androidPageId;
    @JsonKey("entry")
    public final String entry;
    @JsonKey("pid")
    public final String pid;

    public Lemon8GooglePlayDetail() {
        this("", null, "");
    }

    public Lemon8GooglePlayDetail(String pid, String entry, String androidPageId) {
        this.pid = pid;
        this.entry = entry;
        this.androidPageId = androidPageId;
    }
}
