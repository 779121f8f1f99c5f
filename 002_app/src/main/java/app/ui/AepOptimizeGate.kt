package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.AEPOptimizeConfig
import kotlin.jvm.internal.AFwS155S0000000_30_I1

class AepOptimizeGate {

    companion object {
        @JvmField
        val CONFIG: AEPOptimizeConfig = AEPOptimizeConfig(false, false, false)

        @JvmField
        val configLazy: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1645))
    }

}
