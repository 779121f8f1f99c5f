package app.ui

/**
 * Mic seat log show suspend lambda
 * 
 * 对应 Java 类: MicSeatEmojiListView$logMicSeatListShow$1
 */
class MicSeatLogShowSuspendLambda internal constructor(
    private val binder: CounterBinder
) {
    /**
     * invokeSuspend 内容
     * 使用 SharedFlow collect 订阅，collect 不会正常返回
     */
    suspend fun execute() {
        TraceSection.begin("MicSeatEmojiListView@a847.logMicSeatListShow\$1")
        
        // Each emitted state is handed to MicSeatListShowCollector; this call stays suspended for
        // as long as collection runs.
        binder.viewModel.stateFlow.collect(MicSeatListShowCollector)
    }
}
