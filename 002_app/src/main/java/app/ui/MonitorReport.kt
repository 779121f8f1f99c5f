package app.ui

/**
 * 监控报告数据类
 */
data class MonitorReport(
    /** 会话 ID */
    val sessionId: String,
    /** 会话结束原因 */
    val endReason: String,
    /** 总耗时 (ms) */
    val totalDurationMs: Long,
    /** 忙碌时间 (ms) */
    val busyDurationMs: Long,
    /** 空闲时间 (ms) */
    val idleDurationMs: Long,
    /** 总消息数 */
    val totalMessageCount: Int,
    /** 分阶段明细 */
    val phaseDetails: List<PhaseDetail>,
    /** 非阶段分组明细 */
    val otherGroups: List<GroupDetail>,
    /** 未分类总消息数 */
    val otherMessageCount: Int,
    /** 未分类总耗时 (ms) */
    val otherTotalMs: Long,
    /** top 慢消息 */
    val topSlowMessages: List<SlowMessageInfo>,
    /** 全局慢消息（>=32ms，无条数限制） */
    val allSlowMessages: List<SlowMessageInfo>
)
