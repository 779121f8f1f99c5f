package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

/**
 * Gate for the sticker panel: the lazily read flag, the settings gate and an
 * unrestricted account must all hold.
 */
internal object StickerPermissionGate {

    private val enabledLazy = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(611))

    fun isEnabled(): Boolean {
        return enabledLazy.value as Boolean &&
            SettingsGate3.isOn() &&
            !ServiceLocator5.get().accountService.isRestricted()
    }
}
