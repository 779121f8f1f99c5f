/*
 * Reads and writes per-conversation strings in MessageDatabase.keva under keys formed as cid, the
 * conversation id, bid and the biz id, so conversation abc with biz 2 uses cidabcbid2. Only reads
 * for biz id 1 also try the shorter key without the bid part.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.base.internal.db.MessageDatabase;

/**
 * 数据存储方法
 */
public final class ConversationStateUpdater {
    public static String getConversationValue(long bizId, String conversationId) {
        boolean isValid = false;
        // Null or empty ids return an empty string without touching storage.
        if (conversationId == null || conversationId.length() == 0) {
            isValid = true;
        }

        if (isValid) {
            return "";
        } else {
            if (bizId != 1L) {
                String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cid").append(conversationId).append("bid").append(bizId));
                return MessageDatabase.keva.getString(key, "");
            } else {
                String value = MessageDatabase.keva.getString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cid").append(conversationId).append("bid").append(bizId)), "");
                // An empty value under the full key falls back to the key cidabc, so a stored
                // empty string and a missing entry behave the same.
                return value.length() == 0 ? MessageDatabase.keva.getString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cid").append(conversationId)), "") : value;
            }
        }
    }

    public static void storeConversationValue(long bizId, String conversationId, String value) {
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cid").append(conversationId).append("bid").append(bizId));
        MessageDatabase.keva.storeString(key, value);
    }
}
