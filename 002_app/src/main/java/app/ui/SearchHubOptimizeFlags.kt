package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.config.SearchHubAbstractOptimizeConfig
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object SearchHubOptimizeFlags {
    @JvmField
    val defaultConfig = SearchHubAbstractOptimizeConfig(0, 0)

    @JvmField
    val optimizeFlag: LazyValue = LazyFactory.lazyOf(
        AFwS160S0000000_35_I1.`get$arr$`(
            763
        )
    )

    @JvmField
    val abstractClickFlag: LazyValue = LazyFactory.lazyOf(
        AFwS160S0000000_35_I1.`get$arr$`(
            764
        )
    )

    @JvmField
    val extraOptimizeFlag: LazyValue = LazyFactory.lazyOf(
        AFwS160S0000000_35_I1.`get$arr$`(
            765
        )
    )

    @JvmStatic
    fun isAbstractClickEnabled(): Boolean {
        return abstractClickFlag.getValue() as Boolean
    }
}
