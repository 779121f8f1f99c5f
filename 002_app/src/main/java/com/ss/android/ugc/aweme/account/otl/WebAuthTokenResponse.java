/*
 * Maps a JSON reply with a message and a data object holding redirect_url, id_token, error_code,
 * description and ttl. Data has no methods; the no-argument constructors fill in defaults.
 */
package com.ss.android.ugc.aweme.account.otl;

import app.JsonField;

public final class WebAuthTokenResponse {
    @JsonField("message")
    public final String message;
    @JsonField("data")
    public final Data data;

    public WebAuthTokenResponse() {
        this("", null);
    }
    public WebAuthTokenResponse(final String message, final Data data) {
        this.message = message;
        this.data = data;
    }

    public static final class Data {
        @JsonField("redirect_url")
        public final String redirectUrl;

        @JsonField("id_token")
        public final String idToken;

        @JsonField("error_code")
        public final Integer errorCode;

        @JsonField("description")
        public final String errorDescription;

        /**
         * Kept as a string, so any numeric conversion is left to whoever reads it.
         */
        @JsonField("ttl")
        public final String ttl;

        public Data() {
            // The constructor's order differs from the field order: ttl is third and errorCode
            // last, so the default gives ttl "0", errorCode 0 and null elsewhere.
            this(null, null, "0", null, 0);
        }
        public Data(
            final String redirectUrl,
            final String idToken,
            final String ttl,
            final String errorDescription,
            final Integer errorCode
        ) {
            this.redirectUrl = redirectUrl;
            this.idToken = idToken;
            this.ttl = ttl;
            this.errorDescription = errorDescription;
            this.errorCode = errorCode;
        }
    }
}
