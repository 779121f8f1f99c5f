/*
 * Request body for batch moderation that sends a list of image URIs under image_uris.
 */
package com.ss.android.ugc.aweme.socialavatar.network.socialavatar;

import app.ui.JsonField;

import java.util.List;

public final class BatchTnsRequest {
    public static final int $stable = 8;
    @JsonField("image_uris")
    public final List<String> imageUri;

    public BatchTnsRequest(List<String> imageUri) {
        this.imageUri = imageUri;
    }
}
