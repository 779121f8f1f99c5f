package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS57S0010000_21_I1
import kotlin.jvm.internal.AwS95S1000000_21_I1

import online.lihon.tiktok.R

class MuteCallAction(sessId: String, enabled: Boolean) :
    SwitchActionBase(
        ActionHost4(MuteSettingsProvider, titleRes(), R.raw.icon_bell_slash, isMuted(sessId), 40),
        AFwS142S0000000_21_I1.`get$arr$`(755),
        AwS95S1000000_21_I1(sessId, 9),
        AwS57S0010000_21_I1(enabled, 4)
    ) {
    companion object {
        private fun titleRes() =
            if (DeviceUtils2.useAlternativeTitle()) 2131833041
            else 2131836130

        private fun isMuted(sessId: String): Boolean =
            (ImRuntimeBridge.getSessionHandler(sessId)?.currentConversation?.isMute) ?: false
    }
}
