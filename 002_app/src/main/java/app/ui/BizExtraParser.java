package app.ui;

import com.google.gson.s;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditPushMessage;
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;

/**
 * Parses push message payloads from the bizExtra JSON.
 */
public final class BizExtraParser {
    /**
     * Parses an AIGC push message from a JSON string; returns null when empty or malformed.
     */
    public static final AIGCPushMessage parseAigcPushMessage(String bizExtra) {
        // Null or empty input returns null before any parsing or logging.
        if (bizExtra == null || bizExtra.length() == 0) {
            return null;
        }
        try {
            return GsonHelper.fromJson(bizExtra, AIGCPushMessage.class);
        } catch (s e) {
            Logger11.log(LogTags4.INSTANCE, "CreationAsyncTask",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("failed to parse bizExtra: ").append(bizExtra)));
            return null;
        }
    }

    /**
     * Parses an AI chat edit push message from a JSON string; returns null when empty or malformed.
     */
    public static final AIChatEditPushMessage parseAigcChatEditMessage(String bizExtra) {
        // Same rules as the AIGC parser; only the target class and log tag differ.
        if (bizExtra == null || bizExtra.length() == 0) {
            return null;
        }
        try {
            return GsonHelper.fromJson(bizExtra, AIChatEditPushMessage.class);
        } catch (s e) {
            Logger11.log(LogTags2.INSTANCE, "CreationAsyncTask",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("failed to parse bizExtra: ").append(bizExtra)));
            return null;
        }
    }
}
