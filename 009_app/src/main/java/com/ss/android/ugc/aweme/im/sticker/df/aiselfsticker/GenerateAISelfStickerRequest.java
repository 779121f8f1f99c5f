/*
 * Request body for the generate call, carrying a business scene and a task type under their JSON
 * keys.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker;

import app.ui.JsonKey;

public final class GenerateAISelfStickerRequest {
    @JsonKey("business_scene")
    public final String businessScene;
    @JsonKey("task_type")
    public final String taskType;

    /**
     * The no-argument form sets both fields to null.
     */
    public GenerateAISelfStickerRequest() {
        this(null, null);
    }

    public GenerateAISelfStickerRequest(String businessScene, String taskType) {
        this.businessScene = businessScene;
        this.taskType = taskType;
    }
}
