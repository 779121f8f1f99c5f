/*
 * Wraps a card's progress as a type code plus rank or task progress objects, each null unless set.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class FeatureProgressInfo {

    @SerializedName("feature_type")
    public int featureType;
    @SerializedName("rank_progress")
    public RankProgress rankProgress;
    @SerializedName("task_progress")
    public TaskProgress taskProgress;
}
