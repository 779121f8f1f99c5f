package app.ui

import kotlin.jvm.internal.AFwS164S0000000_38_I1

object SpiServiceHolder : ServiceProvider {
    override fun getService(): ServiceHandle {
        return serviceLazy.value as ServiceHandle
    }

    val serviceLazy = lazyObject(AFwS164S0000000_38_I1.`get$arr$`(167))
}
