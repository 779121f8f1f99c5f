/*
 * Holds a key, a list of HitValue entries that starts empty, and a logic side string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Rule {
  @SerializedName("key")
  public String key = "";

  @SerializedName("hit_values")
  public List<HitValue> hitValues = new ArrayList();

  @SerializedName("logic_side")
  public String logicSide = "";
}
