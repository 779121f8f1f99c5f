package app.ui

import com.ss.android.ugc.aweme.ml.feature.flash.SequenceFilterConfig
import kotlin.jvm.internal.AFwS156S0000000_31_I1

object SequenceFilterHolder {

    val defaultConfigLazy: Lazy<Any?> = lazy(AFwS156S0000000_31_I1.`get$arr$`(1901))
    val defaultConfig = SequenceFilterConfig(null)
}
