/*
 * Request body naming a live fragment by numeric ID together with an integer action.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RevertLiveFragmentRequest {
  @SerializedName("fragment_id")
  public long fragmentId;

  @SerializedName("action")
  public int action;
}
