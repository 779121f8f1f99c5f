/*
 * Serializable delete result holding a status code and a message. statusCode is a boxed Integer,
 * so it may be null and needs a check before unboxing.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._02u2;

import java.io.Serializable;

public final class SocialAvatarDeleteResponse implements Serializable {

    @_02u2("status_code")
    public final Integer statusCode;

    @_02u2("status_msg")
    public final String statusMsg;

    public SocialAvatarDeleteResponse(Integer statusCode, String statusMsg) {
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
    }
}
