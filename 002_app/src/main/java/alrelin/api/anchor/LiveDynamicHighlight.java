/*
 * Describes one highlight fragment with string ids, a view count, timing values as longs, and two
 * nested records that start null: LiveFragmentShowInfo and an imported VideoMetaInfo.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

public final class LiveDynamicHighlight {

    @SerializedName("fragment_type")
    public int fragmentType;

    @SerializedName("fragment_id")
    public String fragmentId = "";

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("item_id")
    public String itemId = "";

    @SerializedName("room_id")
    public String roomId = "";

    @SerializedName("vv")
    public long vv;

    @SerializedName("show_info")
    public LiveFragmentShowInfo showInfo;

    @SerializedName("mp4_video_meta_info")
    public VideoMetaInfo mp4VideoMetaInfo;

    @SerializedName("video_duration")
    public long videoDuration;

    @SerializedName("create_time")
    public long createTime;
}
