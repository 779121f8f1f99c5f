/*
 * Groups a list of Rank entries under an integer type and a description string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RankingItem {
  @SerializedName("type")
  public int type;

  @SerializedName("desc")
  public String desc = "";

  @SerializedName("ranking")
  public List<Rank> ranking = new ArrayList();
}
