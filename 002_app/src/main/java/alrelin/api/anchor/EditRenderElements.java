/*
 * Groups a float originVideoVolume, defaulting to 0.0, with Music, CaptionPosition and
 * TextStickerConfig objects. Every object field starts null.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import com.bytedance.android.livesdk.replay.proto.TextStickerConfig;

public final class EditRenderElements {
   @JsonKey("origin_video_volume")
   public float originVideoVolume;
   @JsonKey("music")
   public Music music;
   @JsonKey("caption_position")
   public CaptionPosition captionPosition;
   @JsonKey("sub_title")
   public TextStickerConfig subTitle;
}
