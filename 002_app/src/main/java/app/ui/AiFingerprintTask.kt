package app.ui

import kotlin.jvm.internal.AFwS204S0000000_31_I1

class AiFingerprintTask : BaseEditTask() {

    init {
        taskName = AFwS204S0000000_31_I1.`get$arr$`(235)
    }

    override fun executeDraftSizeTask() {
        AiFingerprintHelper.initialize()
        val enabled = SettingsManager2.getSettings()
            .getValue(31744, "ai_fingerprint_parse_switch", true, false)
        if (enabled) {
            AiFingerprintHelper.parse()
        }
        finishTask()
    }
}
