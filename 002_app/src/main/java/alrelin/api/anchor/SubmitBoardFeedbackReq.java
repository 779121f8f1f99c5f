/*
 * Request body carrying the feedback text as one content string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SubmitBoardFeedbackReq {
  @SerializedName("content")
  public String content = "";
}
