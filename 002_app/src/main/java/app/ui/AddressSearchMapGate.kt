package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressSearchMapConfig
import kotlin.jvm.internal.AFwS155S0000000_30_I1

class AddressSearchMapGate {

    companion object {

        @JvmField
        val CONFIG: AddressSearchMapConfig = AddressSearchMapConfig(false, false)

        @JvmField
        val configLazy: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1647))

        @JvmStatic
        fun isEnabled(): Boolean {
            return (configLazy.value as AddressSearchMapConfig).isEnable
        }
    }
}
