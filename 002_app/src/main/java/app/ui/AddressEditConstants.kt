package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditConfig
import kotlin.jvm.internal.AFwS155S0000000_30_I1

object AddressEditConstants {
    @JvmField
    val defaultConfig = AddressEditConfig(false, false)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val config: Lazy<AddressEditConfig> =
        lazy(AFwS155S0000000_30_I1.`get$arr$`(1646) as () -> AddressEditConfig)
}
