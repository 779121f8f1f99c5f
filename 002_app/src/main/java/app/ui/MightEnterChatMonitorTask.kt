package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.DMResourcePSPActionsToggleSettings
import kotlin.jvm.internal.AFwS215S0000000_37_I1

/**
 * 实验开关 enableMightEnterChat 打开时注册 might_enter_chat 监控任务。
 */
class MightEnterChatMonitorTask : MonitorTask {

    override fun onPrepare() {
        // no-op
    }

    override fun onFinish() {
        // no-op
    }

    override fun onExecute() {
        if (PspSwitch.isEnabled() && (DMPspToggleHolder.toggleSettings.value as DMResourcePSPActionsToggleSettings).enableMightEnterChat) {
            PredictLogger.register(
                IM_PROFILE_MONITOR,
                PredictTask(
                    TASK_TYPE,
                    AFwS215S0000000_37_I1.`get$arr$`(469)
                )
            )
        }
    }

    companion object {
        private val IM_PROFILE_MONITOR = "might_enter_chat"
        private val TASK_TYPE = DmTaskType.ENTER_CHAT_CORRECTNESS_MONITOR_TASK
    }
}
