/*
 * Converts between the storage-side ConversationRef and ConversationConfig by copying fields one
 * by one. Neither method checks its argument, so a null argument throws NullPointerException.
 */
package app.ui;

import unnamed.ConversationRef;

/**
 * Conversation 与 Record 相互映射
 */
public final class ConversationMapper {

    /**
     * 将 Record 类型转化 Info 类型消息
     * @param entry 源消息
     * @return 映射的消息
     */
    public static ConversationConfig toConversationConfig(ConversationRef entry) {
        return new ConversationConfig(
                entry.conversationId,
                entry.createTime,
                entry.isPinned,
                entry.isFavorite,
                entry.type,
                entry.isHidden,
                entry.extra,
                entry.isEnabled,
                entry.updateTime,
                entry.version,
                entry.isDeleted
        );
    }

    /**
     * 将 Info 类型转化 Record 类型消息
     * @param conversationInfo 源消息
     * @return 映射的消息
     */
    public static ConversationRef toConversationRef(ConversationConfig conversationInfo, long updateTime) {
        // The ref takes a different order. The updateTime argument fills the fourth slot while the
        // config's own updateTime goes next to version, and isDeleted comes before isEnabled. The
        // leading true, the null, the false and the trailing 2064 are fixed values rather than
        // read from the config.
        return new ConversationRef(
                true,
                conversationInfo.conversationId,
                conversationInfo.createTime,
                updateTime,
                null,
                conversationInfo.isPinned,
                conversationInfo.isFavorite,
                conversationInfo.type,
                conversationInfo.isHidden,
                conversationInfo.isDeleted,
                conversationInfo.isEnabled,
                false,
                conversationInfo.extra,
                conversationInfo.updateTime,
                conversationInfo.version,
                2064
        );
    }
}
