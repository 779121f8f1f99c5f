/*
 * Carries a speech error as a nullable code tagged "err_code" and a message tagged "err_msg".
 * Built with no arguments, the code is null and the message is empty.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.speech;

import X._02u2;

public final class SpeechErrorResponse {

    @_02u2("err_code")
    public final Integer errorCode;

    @_02u2("err_msg")
    public final String errorMsg;

    public SpeechErrorResponse() {
        this(null, "");
    }

    public SpeechErrorResponse(Integer errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
