package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object ServiceLazyHolder {
    val serviceLazy = SingletonSupplier(AFwS155S0000000_30_I1.`get$arr$`(1505))

    fun getService(): AdService {
        return serviceLazy.get() as AdService
    }
}
