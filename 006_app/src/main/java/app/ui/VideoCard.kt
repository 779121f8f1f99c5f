package app.ui

// ==================== ChatMessage 消息类型实现 ====================

/**
 * 视频卡片消息
 */
data class VideoCard(
    override val id: String,
    override val stableId: String,
) : ChatMessage5
