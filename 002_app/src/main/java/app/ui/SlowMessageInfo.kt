package app.ui

/**
 * 慢消息摘要
 */
data class SlowMessageInfo(
    /** 耗时 (ms) */
    val durationMs: Long,
    /** handler 完整信息 */
    val handlerInfo: String,
    /** 调用栈，可为 null */
    val stackTrace: String?
)
