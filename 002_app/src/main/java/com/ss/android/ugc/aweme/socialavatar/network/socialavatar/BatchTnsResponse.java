/*
 * Result of batch image moderation, holding the pass flag, extra data carrying a log id, error and
 * status codes, and a generation URI.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.JsonField;

public final class BatchTnsResponse {
    public static final int $stable = 0;
    @JsonField("is_tns_passed")
    public final Boolean isTnsPassed;
    @JsonField("extra")
    public final TnsResponseExtra extra;
    @JsonField("error_code")
    public final Integer errorCode;
    @JsonField("status_code")
    public final Integer statusCode;
    @JsonField("generation_uri")
    public final String generationUri;

    /**
     * Returns the boxed Boolean, which can be null, so callers must check for null before unboxing
     * it.
     */
    public final Boolean isTnsPassed() {
        return this.isTnsPassed;
    }

    public BatchTnsResponse(Boolean isTnsPassed, TnsResponseExtra extra, Integer errorCode, Integer statusCode, String generationUri) {
        this.isTnsPassed = isTnsPassed;
        this.extra = extra;
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.generationUri = generationUri;
    }
}
