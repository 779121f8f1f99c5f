/*
 * Request body setting an integer status for a named scene.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReminderWordUpdateStatusRequest {
  @SerializedName("scene")
  public String scene = "";

  @SerializedName("status")
  public int status;
}
