/*
 * Sends a list of image URLs for an AI beauty task, identified by a long task id and a unique key.
 */
package webcast.api.anchor_tool;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class EffectAiBeautyImageUrlRequest {

    @SerializedName("img_urls")
    public List<String> imgUrls = new ArrayList<>();
    @SerializedName("task_id")
    public long taskId;
    @SerializedName("unique_key")
    public String uniqueKey = "";
}
