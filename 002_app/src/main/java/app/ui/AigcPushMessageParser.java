package app.ui;

import com.google.gson.s;
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;

/**
 * AIGC push message parser.
 */
public final class AigcPushMessageParser {
    /**
     * Parses an AIGC push message from a JSON string; returns null when empty or malformed.
     */
    public static final AIGCPushMessage parseAigcPushMessage(String bizExtra) {
        // Null or zero-length input returns null before any parsing, so nothing is logged for it.
        if (bizExtra == null || bizExtra.length() == 0) {
            return null;
        }
        try {
            return GsonHelper.fromJson(bizExtra, AIGCPushMessage.class);
        } catch (s e) {
            Logger11.log(MediaItemStatusLogTag.INSTANCE, "EditorProAIGCServiceImpl",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("failed to parse bizExtra: ").append(bizExtra)));
            return null;
        }
    }
}
