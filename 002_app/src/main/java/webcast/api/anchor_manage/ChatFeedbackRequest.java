/*
 * Feedback on one chat message: an integer feedback code, the message id and a reason string.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

public final class ChatFeedbackRequest {

    @SerializedName("feedback")
    public int feedback;
    @SerializedName("message_id")
    public String messageId = "";
    @SerializedName("reason")
    public String reason = "";
}
