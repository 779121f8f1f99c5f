package app.ui

import com.ss.android.ugc.aweme.im.messagelist.sample.PowerListSettings
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object PowerListSettingsHolder {
    @JvmField
    val powerListSettings = PowerListSettings(0.01F, 0.05F, 0.01F, 0.05F, 0.05F, 0.01F, 0.01F)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(351))

    @JvmStatic
    fun getPowerListSettings(): PowerListSettings = settingLazy.value as PowerListSettings
}
