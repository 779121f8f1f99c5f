package app.ui

/**
 * 单条消息处理数据记录（仅存储原始数据，不做名称分类）
 */
data class MessageRecord(
    /** 消息 dispatch 开始时间 (ns) */
    val dispatchTimeNs: Long,
    /** 消息处理结束时间 (ns) */
    val finishTimeNs: Long,
    /** handler 完整信息 */
    val handlerInfo: String,
    /** 已知阶段标识，null 表示非阶段消息 */
    val phase: String?,
    /** 调用栈，可为 null */
    val stackTrace: String?
) {
    /** 耗时 (ms) */
    val durationMs: Long get() = (finishTimeNs - dispatchTimeNs) / 1_000_000
}
