package app.ui

import kotlin.jvm.internal.AFwS187S0000000_21_I1

/**
 * 进入私信模型预热。
 * flag=1 时预热。
 */
class PreloadMessageModelTask : MonitorTask {

    override fun onPrepare() {
    }

    override fun onExecute() {
        if ((PreloadFlagHolder.preloadFlag.value as Number).toInt() == 1) {
            PredictLogger.register(
                IM_PROFILE_MONITOR,
                PredictTask(
                    TASK_TYPE,
                    AFwS187S0000000_21_I1.`get$arr$`(461)
                )
            )
        }
    }

    override fun onFinish() {
    }

    companion object {
        private val IM_PROFILE_MONITOR = "preload_message_model"
        private val TASK_TYPE = DmTaskType.ENTER_CHAT_PAGE_PRELOAD_MESSAGE_MODEL
    }
}
