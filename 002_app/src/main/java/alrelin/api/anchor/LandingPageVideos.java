/*
 * A group of video items for one language, with the regions listed in priorityRegion. Both lists
 * start empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LandingPageVideos {
   @SerializedName("items")
   public List<LandingPageVideoInfo> items = new ArrayList<>();
   @SerializedName("language")
   public String language = "";
   @SerializedName("priority_region")
   public List<String> priorityRegion = new ArrayList<>();
}
