/*
 * Holds a last-viewed index and its message text, read from the JSON keys "index" and "msg".
 */
package com.ss.android.ugc.aweme.follow;

import app.ui.JsonKey;

public final class LastViewData {
    @JsonKey("msg")
    public final String lastViewHint;
    @JsonKey("index")
    public final int index;

    public LastViewData(int index, String lastViewHint) {
        this.index = index;
        this.lastViewHint = lastViewHint;
    }
}
