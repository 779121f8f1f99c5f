/*
 * Pairs one frame image URL string with a long timestamp.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FrameInfo {
   @JsonKey("frame_img_url")
   public String frameImgUrl = "";
   @JsonKey("timestamp")
   public long timestamp;
}
