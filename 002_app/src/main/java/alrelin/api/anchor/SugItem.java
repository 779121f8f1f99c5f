/*
 * One suggestion, made of a string ID and text with an integer type code.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SugItem {
  @SerializedName("sug_id")
  public String sugId = "";

  @SerializedName("sug_text")
  public String sugText = "";

  @SerializedName("sug_type")
  public int sugType;
}
