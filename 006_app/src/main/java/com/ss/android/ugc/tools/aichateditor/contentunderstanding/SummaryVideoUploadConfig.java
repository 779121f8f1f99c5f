/*
 * Holds a single serializable purpose tag for uploading a summary video; unlike the other upload
 * configs, it carries no timeout.
 */
package com.ss.android.ugc.tools.aichateditor.contentunderstanding;

import app.ui.SerializedName;

import java.io.Serializable;

public final class SummaryVideoUploadConfig implements Serializable {
    @SerializedName("purpose")
    public final String purpose;

    public final String getPurpose() {
        return this.purpose;
    }

    public SummaryVideoUploadConfig(String purpose) {
        this.purpose = purpose;
    }

    public SummaryVideoUploadConfig() {
        // The default tag is ai_remix.
        this("ai_remix");
    }

}
