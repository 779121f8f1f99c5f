package app.ui

import app.lambdas.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlinx.coroutines.delay

/**
 * Attached to window suspend lambda
 * 
 * 对应 Java 类: MicSeatEmojiListView$onAttachedToWindow$1
 */
class AttachedToWindowSuspendLambda internal constructor(
    private val binder: CounterBinder
) {
    /**
     * invokeSuspend 内容
     * 延迟 300 毫秒后处理附加
     */
    suspend fun execute() {
        TraceSection.begin("MicSeatEmojiListView@a847.onAttachedToWindow\$1")
        
        // 延迟 300 毫秒后处理
        delay(300L)
        
        // After the 300 ms wait the binder may already be released, and then nothing is posted;
        // the trace section still ends either way.
        if (!binder.isReleased) {
            // 第二个参数选择合并 lambda 中的分支
            HandlerHook.viewPost(binder.editPreviewApi, ViewPostRunnable(binder, 93))
        }
        
        TraceSection.end("MicSeatEmojiListView@a847.onAttachedToWindow\$1")
    }
}
