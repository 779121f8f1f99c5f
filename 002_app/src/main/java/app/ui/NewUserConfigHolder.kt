package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object NewUserConfigHolder {
    var cachedConfig: NewUserConfig? = null
    val configLazy = LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1623))

    fun getConfig(): NewUserConfig {
        return configLazy.value as NewUserConfig
    }

    fun isEnabled(): Boolean {
        return getConfig().enabled == true
    }
}
