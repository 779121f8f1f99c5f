package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

class SearchConfigFlag {
    companion object {
        @JvmField
        val enabledFlag: LazyValue =
            LazyFactory.lazyOf(
                AFwS160S0000000_35_I1.`get$arr$`(
                    276
                )
            )
    }
}
