package app.ui

import Y.ZipCollector

/**
 * Start observe suspend lambda
 * 
 * 对应 Java 类: MicSeatEmojiListView$startObserve$1
 */
class StartObserveSuspendLambda internal constructor(
    private val binder: CounterBinder
) {
    /**
     * invokeSuspend 内容
     * 使用 SharedFlow collect 订阅，collect 不会正常返回
     */
    suspend fun execute() {
        // The trace section opens before subscribing; the collect below keeps suspending while
        // collection runs, so code placed after it would not run.
        TraceSection.begin("MicSeatEmojiListView@a847.startObserve\$1")
        
        // 使用 ZipCollector 订阅，第二个参数选择合并 lambda 中的分支
        binder.viewModel.stateFlow.collect(
            ZipCollector(binder, 1)
        )
    }
}
