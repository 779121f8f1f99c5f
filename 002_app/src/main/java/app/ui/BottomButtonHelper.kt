/*
 * Decides whether the drama bottom button held in cached point 84 should be shown, and records its
 * shows and dismissals. queryTriggerJob compares the in-memory showCount with the button's
 * showTimes and checks the task event whose key matches the button. recordShown raises that count,
 * so querying before display and recording after it keeps the two in step.
 */
package app.ui

import com.bytedance.touchpoint.api.model.DramaBottomButton

/**
 * 底坐按钮辅助类。
 */
object BottomButtonHelper {

    /**
     * Counted in memory only; nothing here saves or restores it.
     */
    var showCount = 0

    val queryTriggerJob: DramaBottomButton?
        /**
         * 查询当前应展示的入口按钮
         * 同时满足全量TaskEvent中未完成 & 总展示次数小于show_times 就会返回数据
         */
        get() {
            try {
                val button = TouchPointCache.cacheLazy.getPoint(84) as DramaBottomButton?
                val showTimes = button?.showTimes ?: 0
                val taskEventKey = button?.taskEventKey ?: ""
                var completed = false
                for (taskEvent in TaskEventManager.taskEvents) {
                    if (taskEvent.taskEventKey == taskEventKey) {
                        completed = taskEvent.isCompleted()
                        break
                    }
                }
                // Example: showTimes 3 and showCount 2 returns the button, while after a third
                // recordShown the count is 3 and null is returned. Any exception, including a
                // failed cast, also ends in null.
                if (showCount < showTimes && !completed) {
                    return button
                }
            } catch (exception: Exception) {
            }
            return null
        }

    /**
     * 记录按钮被展示
     */
    fun recordShown() {
        try {
            // The count rises before reporting, so the show is counted even if tracking or the
            // launch throws.
            showCount++
            TouchPointTracker.reportShow(84, mutableMapOf())
            val button = TouchPointCache.cacheLazy.getPoint(84) as DramaBottomButton?
            CoroutineLauncher.launch(
                scope = CoroutineScopes.create(DispatcherProvider.io),
                block = BottomButtonShowJob(button)
            )
        } catch (exception: Exception) {
        }
    }

    /**
     * Reports a dismissal only and leaves showCount unchanged.
     */
    fun dismissButton() {
        try {
            TouchPointTracker.reportDismiss(84, mutableMapOf())
        } catch (exception: Exception) {
        }
    }
}
