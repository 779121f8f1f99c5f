/*
 * Holds immutable, serializable upload settings for frames: a purpose tag and an upload timeout in
 * milliseconds, serialized as purpose and upload_timeout_ms.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.SerializedName;

import java.io.Serializable;

public final class FrameUploadConfig implements Serializable {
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

    public FrameUploadConfig(String purpose, long uploadTimeoutMs) {
        this.purpose = purpose;
        this.uploadTimeoutMs = uploadTimeoutMs;
    }

    public FrameUploadConfig() {
        // The default tag is aigc_avatar with a 30000 ms (30 s) timeout.
        this("aigc_avatar", 30000L);
    }

}
