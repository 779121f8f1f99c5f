/*
 * Runs an action once the network is available and the condition holds; otherwise it registers
 * scheduledRunnable as an ExperimentUtils listener, at most once while isScheduled is set, and the
 * runnable repeats the same check when it fires.
 */
package app.ui

/**
 * 工具：DeferredAction
 * 说明：条件满足时执行动作，未就绪时注册监听等待。
 */
class DeferredAction(
    var condition: () -> Boolean,
    val action: () -> Unit
) {
    var isScheduled = false

    val scheduledRunnable = Runnable {
        if (ExperimentUtils.networkState() == NetworkState.AVAILABLE && condition()) {
            // Unregisters before acting, so the listener cannot trigger the action again.
            cancel()
            action()
        }
    }

    fun schedule() {
        if (ExperimentUtils.isReady()) return
        if (!isScheduled) {
            isScheduled = true
            ExperimentUtils.addListener(scheduledRunnable)
        }
    }

    // 外部触发条件检查
    fun runIfReady() {
        if (ExperimentUtils.networkState() == NetworkState.AVAILABLE && condition()) {
            cancel()
            action()
        } else {
            schedule() // 未就绪，继续监听
        }
    }

    fun cancel() {
        isScheduled = false
        ExperimentUtils.removeListener(scheduledRunnable)
    }

}
