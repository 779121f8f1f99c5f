package app.ui

import kotlin.jvm.internal.AFwS164S0000000_38_I1

object AdaptDefaults {
    val defaultAdaptTypeLazy = LazyFactory.create(AFwS164S0000000_38_I1.`get$arr$`(199))
    val defaultStrategyLazy = LazyFactory.create(AFwS164S0000000_38_I1.`get$arr$`(198))
}
