package app.ui

/**
 * 录音按钮状态
 */
data class IMRecordState(
    val onClick: Boolean,           // 录音按钮是否被按下
    val recordTotalTimeMs: Long,  // 当前录音时长
    val recordMaxTimeMs: Long,    // 录音最大时长
    val exceptionToast: ValueHolder<String>, // 录音错误提示
) : IMViewState
