/*
 * Carries the filters and paging values for the B-side clip campaign video list query as plain
 * public fields, each tagged with its key.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetLiveVideoClipCampaignVideoListForBSideRequest {

    @SerializedKey("task_id")
    public long taskId;

    @SerializedKey("item_id")
    public long itemId;

    @SerializedKey("anchor_id")
    public long anchorId;

    @SerializedKey("review_status")
    public int reviewStatus;

    /**
     * Both time bounds are strings that start as empty text rather than null, so reading them
     * never needs a null check.
     */
    @SerializedKey("contribute_time_start")
    public String contributeTimeStart = "";

    @SerializedKey("contribute_time_end")
    public String contributeTimeEnd = "";

    @SerializedKey("anchor_report_status")
    public int anchorReportStatus;

    @SerializedKey("clipper_appeal_status")
    public int clipperAppealStatus;

    /**
     * Cursor and size are longs, the same type as next_cursor in the matching response type.
     */
    @SerializedKey("cursor")
    public long cursor;

    @SerializedKey("size")
    public long size;

    @SerializedKey("clipper_id")
    public long clipperId;

}
