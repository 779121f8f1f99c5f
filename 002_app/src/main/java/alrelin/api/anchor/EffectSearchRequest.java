/*
 * Search request with keyword text, an int offset and count for paging, and panel key and platform
 * SDK version strings that default to empty.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class EffectSearchRequest {
   @JsonKey("keywords")
   public String keywords = "";
   @JsonKey("offset")
   public int offset;
   @JsonKey("count")
   public int count;
   @JsonKey("panel_key")
   public String panelKey = "";
   @JsonKey("ep_platform_sdk_version")
   public String epPlatformSdkVersion = "";
}
