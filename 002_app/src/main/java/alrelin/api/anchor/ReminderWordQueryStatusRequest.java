/*
 * Request body that names the scene whose reminder word status is queried.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReminderWordQueryStatusRequest {
  @SerializedName("scene")
  public String scene = "";
}
