/*
 * Holds every attribute of one clip fragment as the server sends it: identifiers, URLs, timing,
 * dimensions, status codes, flags, publishing data, and three VideoMetaInfo records for the
 * current, original and revert versions. The class has no methods, so any rule linking fields,
 * such as a status to a URL, lives in callers. Strings and lists start empty, objects null,
 * numbers zero and flags false.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.replay.proto.PublishPageParams;
import com.bytedance.android.livesdk.replay.proto.SpriteImageItem;
import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

import java.util.ArrayList;
import java.util.List;

public final class LiveFragmentDetail {

    /**
     * Paired with fragmentIdStr and fragmentIdEncode under their own keys; nothing here keeps them
     * in step, so a reader should rely on one form.
     */
    @SerializedName("fragment_id")
    public long fragmentId;

    @SerializedName("fragment_id_str")
    public String fragmentIdStr = "";

    @SerializedName("fragment_type")
    public int fragmentType;

    @SerializedName("vid")
    public String vid = "";

    @SerializedName("download_url")
    public String downloadUrl = "";

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("extra")
    public String extra = "";

    @SerializedName("update_time")
    public long updateTime;

    @SerializedName("video_status")
    public int videoStatus;

    @SerializedName("title")
    public String title = "";

    @SerializedName("stream_url")
    public String streamUrl = "";

    @SerializedName("preview_pic_url")
    public String previewPicUrl = "";

    /**
     * Both the field and its key are spelled witdh; the annotation binds the key, so renaming the
     * field is harmless only while the annotation string stays unchanged.
     */
    @SerializedName("witdh")
    public long witdh;

    @SerializedName("height")
    public long height;

    @SerializedName("op_time")
    public long opTime;

    /**
     * roomId and roomIdStr, like ownerUserId and ownerUserIdStr below, are separate long and
     * string fields that are filled independently.
     */
    @SerializedName("room_id")
    public long roomId;

    @SerializedName("room_id_str")
    public String roomIdStr = "";

    @SerializedName("replay_relative_time")
    public long replayRelativeTime;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    /**
     * Declared float here, whereas LiveDynamicHighlight and LiveHighlightHistory declare
     * video_duration as long, so copying between them needs an explicit conversion.
     */
    @SerializedName("video_duration")
    public float videoDuration;

    @SerializedName("replay_create_time")
    public long replayCreateTime;

    @SerializedName("mark_time")
    public long markTime;

    @SerializedName("is_muted")
    public boolean isMuted;

    @SerializedName("owner_user_id")
    public long ownerUserId;

    @SerializedName("owner_user_id_str")
    public String ownerUserIdStr = "";

    @SerializedName("business_score")
    public long businessScore;

    /**
     * Like extra, messageContentPb and the other string payloads, businessExtra stays an unparsed
     * string, and decoding it is left to the reader.
     */
    @SerializedName("business_extra")
    public String businessExtra = "";

    @SerializedName("show_info")
    public LiveFragmentShowInfo showInfo;

    @SerializedName("resolution_changed")
    public boolean resolutionChanged;

    @SerializedName("original_mp4_video_meta_info")
    public VideoMetaInfo originalMp4VideoMetaInfo;

    /**
     * spriteList and coverThemeColor start as empty ArrayLists, so iterating them needs no null
     * check.
     */
    @SerializedName("sprite_list")
    public List<SpriteImageItem> spriteList = new ArrayList<>();

    @SerializedName("mp4_video_meta_info")
    public VideoMetaInfo mp4VideoMetaInfo;

    @SerializedName("sub_type")
    public String subType = "";

    @SerializedName("business_id")
    public long businessId;

    @SerializedName("fragment_id_encode")
    public String fragmentIdEncode = "";

    @SerializedName("rendered")
    public boolean rendered;

    @SerializedName("message_content_pb")
    public String messageContentPb = "";

    @SerializedName("has_detected_music")
    public boolean hasDetectedMusic;

    @SerializedName("post_by_scene")
    public int postByScene;

    @SerializedName("original_vid")
    public String originalVid = "";

    @SerializedName("message_share_scene")
    public String messageShareScene = "";

    @SerializedName("revert_vid")
    public String revertVid = "";

    @SerializedName("revert_status")
    public int revertStatus;

    @SerializedName("revert_mp4_video_meta_info")
    public VideoMetaInfo revertMp4VideoMetaInfo;

    @SerializedName("gif_cover_url")
    public String gifCoverUrl = "";

    @SerializedName("is_gif_cover")
    public boolean isGifCover;

    @SerializedName("video_size")
    public long videoSize;

    @SerializedName("item_id_str")
    public String itemIdStr = "";

    @SerializedName("is_posted")
    public boolean isPosted;

    @SerializedName("small_cover_url")
    public String smallCoverUrl = "";

    @SerializedName("post_status")
    public int postStatus;

    @SerializedName("publish_page_params")
    public PublishPageParams publishPageParams;

    @SerializedName("video_quality_strategy")
    public int videoQualityStrategy;

    @SerializedName("cover_theme_color")
    public List<String> coverThemeColor = new ArrayList<>();

    @SerializedName("long_title")
    public String longTitle = "";

    @SerializedName("show_revert_video")
    public boolean showRevertVideo;

    /**
     * An int, not a boolean, so values other than 0 and 1 pass through unchanged.
     */
    @SerializedName("is_edit")
    public int isEdit;

    @SerializedName("ai_clip_widget")
    public AiClipWidget aiClipWidget;

    @SerializedName("forecast_gen_need_time")
    public long forecastGenNeedTime;

    @SerializedName("fragment_type_new")
    public int fragmentTypeNew;
}
