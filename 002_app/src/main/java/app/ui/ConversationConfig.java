/*
 * Immutable record of one conversation's stored settings, produced from a ConversationRef by
 * ConversationMapper and written back through it. Every field is final and set once by the
 * constructor with no validation, so null ids and any numbers pass straight through.
 */
package app.ui;

/**
 * 对话实体类：包括conversationId, createTime, isPinned, isFavorite, type, isHidden, extra, isEnabled,
 * updateTime, version, isDeleted
 */
public final class ConversationConfig {
    /**
     * Not applied by the constructor; callers must pass it as version themselves.
     */
    public static final int DEFAULT_VERSION = 0;

    public final String conversationId;

    public final long createTime;

    public final boolean isPinned;

    public final boolean isFavorite;

    public final int type;

    public final boolean isHidden;

    public final String extra;

    public final boolean isEnabled;

    public final long updateTime;

    public final int version;

    public final boolean isDeleted;

    /**
     * Several neighbouring parameters share a type, such as isPinned and isFavorite, so swapped
     * arguments compile without error.
     */
    public ConversationConfig(
            String conversationId,
            long createTime,
            boolean isPinned,
            boolean isFavorite,
            int type,
            boolean isHidden,
            String extra,
            boolean isEnabled,
            long updateTime,
            int version,
            boolean isDeleted
    ) {
        this.conversationId = conversationId;
        this.createTime = createTime;
        this.isPinned = isPinned;
        this.isFavorite = isFavorite;
        this.type = type;
        this.isHidden = isHidden;
        this.extra = extra;
        this.isEnabled = isEnabled;
        this.updateTime = updateTime;
        this.version = version;
        this.isDeleted = isDeleted;
    }
}
