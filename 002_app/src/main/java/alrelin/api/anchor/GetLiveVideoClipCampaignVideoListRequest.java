/*
 * Carries the clip campaign video list query: task, item, anchor and clipper ids as longs, page
 * size and cursor, and two int codes, soreType and userType.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetLiveVideoClipCampaignVideoListRequest {

    @SerializedKey("task_id")
    public long taskId;

    @SerializedKey("item_id")
    public long itemId;

    @SerializedKey("size")
    public long size;

    /**
     * Key sore_type and field soreType are spelled alike; a change to one alone would split them.
     */
    @SerializedKey("sore_type")
    public int soreType;

    @SerializedKey("cursor")
    public long cursor;

    @SerializedKey("anchor_id")
    public long anchorId;

    @SerializedKey("clipper_id")
    public long clipperId;

    @SerializedKey("user_type")
    public int userType;

}
