/*
 * One song tab holding its id and name, the current paging offset, a has-more flag and the songs
 * loaded so far. The song list starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.model.KaraokeSong;

import java.util.ArrayList;
import java.util.List;

public final class KaraokeTab {
   @SerializedName("id")
   public long id;
   @SerializedName("offset")
   public long offset;
   @SerializedName("tab_name")
   public String tabName = "";
   @SerializedName("has_more")
   public boolean hasMore;
   @SerializedName("song_list")
   public List<KaraokeSong> songList = new ArrayList<>();
}
