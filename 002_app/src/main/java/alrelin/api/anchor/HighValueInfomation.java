/*
 * One high-value information entry: int type, category and priority codes, a recordings
 * description, a HighValueLiveFragment and a long count of highlight publish task points.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HighValueInfomation {

    @SerializedKey("type")
    public int type;

    @SerializedKey("category")
    public int category;

    @SerializedKey("live_recordings_desc")
    public String liveRecordingsDesc = "";

    /**
     * Null by default, unlike the string fields here, so check it before reading the fragment.
     */
    @SerializedKey("live_fragment")
    public HighValueLiveFragment liveFragment;

    @SerializedKey("highlight_publish_task_points")
    public long highlightPublishTaskPoints;

    @SerializedKey("priority")
    public int priority;

}
