/*
 * Answers true for a whisper with nothing to show: its content's defaultPattern is missing or
 * empty and its emotes list is empty. Any text or any emote makes it false.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.WhisperMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class EmptyWhisperFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        WhisperMessage content = (WhisperMessage) iMessage;
        Text text = content.content;
        // Starting from an empty string lets a null content or a null pattern count as empty.
        String defaultPattern = "";
        if (text != null) {
            String str = text.defaultPattern;
            if (str != null) {
                defaultPattern = str;
            }
        }
        if (defaultPattern.length() == 0 && content.emotes.isEmpty()) {
            return true;
        }
        return false;
    }
}
