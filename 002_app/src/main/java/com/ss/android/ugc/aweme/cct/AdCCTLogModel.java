/*
 * Holds the refer, session id and JSB flag for an ad log entry as a Serializable bean with public
 * fields and getters and setters. The no-argument constructor leaves both strings null and the
 * flag false.
 */
package com.ss.android.ugc.aweme.cct;

import app.ui.SerializedName;

import java.io.Serializable;

public final class AdCCTLogModel implements Serializable {

    public AdCCTLogModel() {
        this(null, null, false);
    }

    public AdCCTLogModel(String refer, String sessionId, boolean isFromJSB) {
        this.refer = refer;
        this.sessionId = sessionId;
        this.isFromJSB = isFromJSB;
    }

    /**
     * Each field carries a snake_case SerializedName key that differs from the Java field name, so
     * renaming a field leaves its key unchanged.
     */
    @SerializedName("refer")
    public String refer;

    @SerializedName("session_id")
    public String sessionId;

    @SerializedName("is_from_jsb")
    public boolean isFromJSB;

    public final String getRefer() {
        return refer;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isFromJSB() {
        return isFromJSB;
    }

    public final void setFromJSB(boolean isFromJSB) {
        this.isFromJSB = isFromJSB;
    }

    public final void setRefer(String refer) {
        this.refer = refer;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
