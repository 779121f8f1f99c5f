/*
 * Holds a single schema string, which is empty until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class Promote {
  @SerializedName("schema")
  public String schema = "";
}
