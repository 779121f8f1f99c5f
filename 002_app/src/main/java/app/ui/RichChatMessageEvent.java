/*
 * Event object carrying one RichChatMessage to the public-screen widget.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RichChatMessage;

public final class RichChatMessageEvent {
    public final RichChatMessage message;

    public RichChatMessageEvent(RichChatMessage message) {
        this.message = message;
    }
}
