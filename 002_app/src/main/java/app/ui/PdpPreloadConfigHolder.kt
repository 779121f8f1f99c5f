package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpBodyResourcePreloadOptConfig
import kotlin.jvm.internal.AFwS137S0000000_16_I1

object PdpPreloadConfigHolder {
    val config = PdpBodyResourcePreloadOptConfig(false, false, false)
    val configLazy = lazyValue(AFwS137S0000000_16_I1.`get$arr$`(518))
}
