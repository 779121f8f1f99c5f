/*
 * Runs each recovery task in list order. A visibility-gated task is skipped unless a live chat
 * activity is on top. The registry's dispatching flag is cleared once the loop ends.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.network.TakoRecoveryContext
import com.ss.android.ugc.aweme.tako.network.TakoRecoveryTask
import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity

/**
 * 网络恢复后依次派发恢复任务。
 * 仅在可见时执行的任务，要求当前页面是未结束的聊天页；单个任务失败不影响后续任务。
 * 结束时（包括异常）复位派发标志。
 */
internal suspend fun dispatchRecovery(
    tasks: List<TakoRecoveryTask>,
    taskRegistry: RecoveryRegistry,
    context: TakoRecoveryContext
) {
    TraceLogger.begin("RecoveryRegistry\u00408396.dispatch\$3")
    try {
        for (task in tasks) {
            if (task.onlyWhenVisible()) {
                // The top activity is unwrapped before the type check. A missing record or
                // activity yields null, which counts as not visible.
                val activity = ActivityProvider.topActivityRecord()?.getActivity()?.let { ActivityUtils.unwrap(it) }
                val chatVisible = activity is TakoChatActivity && !activity.isFinishing && !activity.isDestroyed
                if (!chatVisible) continue
            }

            runCatching {
                task.onNetworkRecovered(context)
            }
        }
    } finally {
        // Reset in finally, so a throwing loop still leaves the flag false.
        taskRegistry.dispatching.set(false)
    }
    TraceLogger.end("RecoveryRegistry\u00408396.dispatch\$3")
}
