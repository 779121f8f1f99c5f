/*
 * Holds immutable, serializable upload settings for videos: a purpose tag and an upload timeout in
 * milliseconds.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.SerializedName;

import java.io.Serializable;

public final class VideoUploadConfig implements Serializable {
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

    public VideoUploadConfig(String purpose, long uploadTimeoutMs) {
        this.purpose = purpose;
        this.uploadTimeoutMs = uploadTimeoutMs;
    }

    public VideoUploadConfig() {
        // The default tag is ai_remix with a 60000 ms (60 s) timeout, twice the 30000 ms that the
        // frame and image configs use.
        this("ai_remix", 60000L);
    }

}
