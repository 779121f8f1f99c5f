/*
 * Immutable result of an RTC start attempt: it pairs a success flag with the LinkCoreError
 * reported alongside it, and toString builds its text through StringBuilderUtils.obtain and build.
 */
package com.bytedance.android.livesdk.comp.api.linkcore.model;

import app.ui.StringBuilderUtils;

public final class RtcStartResultMessage {

    public final boolean startSuccess;
    public final LinkCoreError error;

    public RtcStartResultMessage(boolean startSuccess, LinkCoreError error) {
        this.startSuccess = startSuccess;
        this.error = error;
    }

    @Override
    public String toString() {
        // For a success, the output reads RtcStartResultMessage(startSuccess=true, error= followed
        // by the appended error and a closing parenthesis.
        return StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("RtcStartResultMessage(startSuccess=")
                .append(startSuccess)
                .append(", error=")
                .append(error)
                .append(')'));
    }
}
