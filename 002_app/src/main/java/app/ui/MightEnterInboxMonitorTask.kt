package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.DMResourcePSPActionsToggleSettings
import kotlin.jvm.internal.AFwS215S0000000_37_I1

/**
 * 实验开关 enableMightEnterInbox 打开时注册 might_enter_inbox 监控任务。
 */
class MightEnterInboxMonitorTask : MonitorTask {

    override fun onPrepare() {
        // no-op
    }

    override fun onFinish() {
        // no-op
    }

    override fun onExecute() {
        if (PspSwitch.isEnabled() && (DMPspToggleHolder.toggleSettings.value as DMResourcePSPActionsToggleSettings).enableMightEnterInbox) {
            PredictLogger.register(
                IM_PROFILE_MONITOR,
                PredictTask(
                    TASK_TYPE,
                    AFwS215S0000000_37_I1.`get$arr$`(470)
                )
            )
        }
    }

    companion object {
        private val IM_PROFILE_MONITOR = "might_enter_inbox"
        private val TASK_TYPE = DmTaskType.ENTER_INBOX_CORRECTNESS_MONITOR_TASK
    }
}
