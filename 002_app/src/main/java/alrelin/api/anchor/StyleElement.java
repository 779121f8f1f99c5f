/*
 * A key and value string pair, both empty by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class StyleElement {
  @SerializedName("key")
  public String key = "";

  @SerializedName("value")
  public String value = "";
}
