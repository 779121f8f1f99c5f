/*
 * A single chat message: its text and integer content type, ids tying it to its conversation and
 * to the message it replies to, the creation time kept as a string, integer role, status and
 * feedback codes, and a list of mixed content items that starts empty.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessage {

    @SerializedName("content")
    public String content = "";
    @SerializedName("content_type")
    public int contentType;
    @SerializedName("conversation_id")
    public String conversationId = "";
    @SerializedName("created_at")
    public String createdAt = "";
    @SerializedName("feedback_type")
    public int feedbackType;
    @SerializedName("message_id")
    public String messageId = "";
    @SerializedName("mixed_content")
    public List<MixedContentItem> mixedContent = new ArrayList<>();
    @SerializedName("reply_msg_id")
    public String replyMsgId = "";
    @SerializedName("role")
    public int role;
    @SerializedName("status")
    public int status;
}
