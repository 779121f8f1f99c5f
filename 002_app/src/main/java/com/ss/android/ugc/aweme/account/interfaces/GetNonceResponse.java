/*
 * Holds a nonce reply parsed from JSON: a message plus a nested data object with the nonce string
 * and its description. Each field is bound to its JSON key by annotation, and all fields are final
 * and set only through the constructors.
 */
package com.ss.android.ugc.aweme.account.interfaces;

import common.JsonField;

public final class GetNonceResponse {
    @JsonField("data")
    public final Data data;
    @JsonField("message")
    public final String message;

    public static final class Data {
        @JsonField("description")
        public final String description;
        @JsonField("nonce")
        public final String nonce;

        public Data(String nonce, String description) {
            this.nonce = nonce;
            this.description = description;
        }
    }

    public GetNonceResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }
}
