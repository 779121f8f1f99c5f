/*
 * Describes one highlight: type description, cover URL and recap text, start and end times, view,
 * comment and diamond counts, fragment ids, a posted flag, an int fragment type and an MP4
 * VideoMetaInfo.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

public final class HighlightInfo {

    @SerializedKey("fragment_type_desc")
    public String fragmentTypeDesc = "";

    @SerializedKey("cover_url")
    public String coverUrl = "";

    @SerializedKey("fragment_recap_text")
    public String fragmentRecapText = "";

    @SerializedKey("end_time")
    public long endTime;

    @SerializedKey("start_time")
    public long startTime;

    @SerializedKey("total_views")
    public long totalViews;

    @SerializedKey("comments")
    public long comments;

    @SerializedKey("diamonds")
    public long diamonds;

    /**
     * The fragment id is held both as this long and as fragment_id_str; nothing here keeps them in
     * step.
     */
    @SerializedKey("fragment_id")
    public long fragmentId;

    @SerializedKey("fragment_id_str")
    public String fragmentIdStr = "";

    @SerializedKey("is_posted")
    public boolean isPosted;

    @SerializedKey("mp4_video_meta_info")
    public VideoMetaInfo mp4VideoMetaInfo;

    @SerializedKey("fragment_type")
    public int fragmentType;

    /**
     * room_id is a String here, unlike the long room ids in the request types.
     */
    @SerializedKey("room_id")
    public String roomId = "";

}
