/*
 * Configuration pairing video groups with a map of title keys. The map is a LinkedHashMap, so
 * iteration follows insertion order.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LandingPageVideoConfig {
   @SerializedName("videos")
   public List<LandingPageVideos> videos = new ArrayList<>();
   @SerializedName("title_keys")
   public Map<String, String> titleKeys = new LinkedHashMap<>();
}
