/*
 * Extra data from a moderation response, holding only the log id read from the logid key.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.JsonField;

public final class TnsResponseExtra {
    public static final int $stable = 0;
    @JsonField("logid")
    public final String logId;

    public TnsResponseExtra(String logId) {
        this.logId = logId;
    }
}
