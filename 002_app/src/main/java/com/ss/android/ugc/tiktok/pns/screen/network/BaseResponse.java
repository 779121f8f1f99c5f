/*
 * Status code and message shared by server replies; the class is not final, so response types can
 * extend it.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @_02u2("status_code")
    public final int statusCode;
    @_02u2("status_msg")
    public final String statusMsg;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusMsg() {
        return this.statusMsg;
    }

    /**
     * Defaults to code 0 and an empty message, so a default instance never returns a null message.
     */
    public BaseResponse() {
        this(0, "");
    }

    public BaseResponse(int statusCode, String statusMsg) {
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
    }
}
