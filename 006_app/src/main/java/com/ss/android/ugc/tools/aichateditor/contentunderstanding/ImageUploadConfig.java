/*
 * Holds immutable, serializable upload settings for images: a purpose tag and an upload timeout in
 * milliseconds, serialized as purpose and upload_timeout_ms.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.SerializedName;

import java.io.Serializable;

public final class ImageUploadConfig implements Serializable {
    @SerializedName("purpose")
    public final String purpose;
    @SerializedName("upload_timeout_ms")
    public final long uploadTimeoutMs;

    public final String getPurpose() {
        return this.purpose;
    }
    public final long getUploadTimeoutMs() {
        return this.uploadTimeoutMs;
    }

    public ImageUploadConfig(String purpose, long uploadTimeoutMs) {
        this.purpose = purpose;
        this.uploadTimeoutMs = uploadTimeoutMs;
    }

    public ImageUploadConfig() {
        // The defaults match FrameUploadConfig: tag aigc_avatar and a 30000 ms (30 s) timeout.
        this("aigc_avatar", 30000L);
    }

}
