/*
 * One highlight history entry with the same keys as LiveDynamicHighlight except room_id; fragment
 * and item ids are strings, video duration is a long, and showInfo and mp4VideoMetaInfo start
 * null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

public final class LiveHighlightHistory {

    @SerializedName("fragment_id")
    public String fragmentId = "";

    @SerializedName("fragment_type")
    public int fragmentType;

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("item_id")
    public String itemId = "";

    @SerializedName("show_info")
    public LiveFragmentShowInfo showInfo;

    @SerializedName("vv")
    public long vv;

    @SerializedName("mp4_video_meta_info")
    public VideoMetaInfo mp4VideoMetaInfo;

    @SerializedName("video_duration")
    public long videoDuration;
}
