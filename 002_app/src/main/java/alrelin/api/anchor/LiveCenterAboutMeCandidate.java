/*
 * A candidate item keyed by itemKey, with an integer status, text content and a list of buttons
 * that starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveCenterAboutMeCandidate {
   @SerializedName("item_key")
   public String itemKey = "";
   @SerializedName("status")
   public int status;
   @SerializedName("content")
   public String content = "";
   @SerializedName("button_list")
   public List<LiveCenterButton> buttonList = new ArrayList<>();
}
