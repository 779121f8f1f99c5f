/*
 * Fills a BeautyPanelState2 when invoked. The shared base defaults are applied first. A
 * per-account memory store is used when beauty is off by default and a user is logged in. The
 * panel gate is then cleared, and resultProvider is built from both flags.
 */
package app.ui

import kotlin.jvm.internal.AwS6S0020000_36_I1

class BeautyDefaultInitializer(
    recordMode: Boolean,
    recordTag: String,
    memoryEnabled: Boolean,
    defaultOn: Boolean,
    forceReset: Boolean,
) : BeautyPanelConfigurer(recordMode, recordTag, memoryEnabled, defaultOn, forceReset) {

    override fun invoke(state: BeautyPanelState2) {
        // This call must come first, because the steps below overwrite the memoryStore it may set.
        super.configure(state)

        val defaultBeautyOff = SettingsManager2.deferLoad().getBooleanFlag(31744, "default_beauty_off", true, false)
        val isLogin = ServiceLocator5.instance().accountService.isLogin()

        // Per-account memory store when default beauty is off and the user is logged in
        if (defaultBeautyOff && isLogin) {
            state.memoryStore = BeautyAccountOption(ServiceLocator5.instance().accountService.currentUserID)
        }

        // 非外部拍摄页场景。
        BeautyPanelGate.beautyPanelDisabled = false

        state.resultProvider = AwS6S0020000_36_I1(defaultBeautyOff, isLogin, 5)
    }
}
