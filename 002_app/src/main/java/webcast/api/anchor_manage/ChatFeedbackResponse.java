/*
 * Reply to chat feedback; its data wrapper, null unless filled, holds only a success flag.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

public final class ChatFeedbackResponse {

    @SerializedName("data")
    public ChatFeedbackData data;

    public static final class ChatFeedbackData {

        @SerializedName("success")
        public boolean success;
    }
}
