/*
 * Serializable response envelope holding a message and a PoiPassportLoginData payload; the
 * constructor takes the message first, and the default constructor leaves both null.
 */
package com.ss.android.ugc.aweme.poi.compliance.repo.model;

import X._02u2;

import java.io.Serializable;

public final class PoiPassportLoginResponse implements Serializable {
    @_02u2("data")
    public final PoiPassportLoginData data;
    @_02u2("message")
    public final String message;

    public PoiPassportLoginResponse() {
        this(null, null);
    }

    public PoiPassportLoginResponse(String message, PoiPassportLoginData data) {
        this.message = message;
        this.data = data;
    }
}
