/*
 * Response wrapper whose Data lists every tab plus a separate favorite tab, which has no default
 * and is null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class KaraokeTabsListResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      @SerializedName("all_tabs")
      public List<KaraokeTab> allTabs = new ArrayList<>();
      @SerializedName("favorite_tab")
      public KaraokeTab favoriteTab;
   }
}
