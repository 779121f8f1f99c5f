package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchPhotoPrefetchOptConfig
import kotlin.jvm.internal.AFwS158S0000000_33_I1

object PrefetchExperiment {

    @JvmField
    val defaultConfig: SearchPhotoPrefetchOptConfig = SearchPhotoPrefetchOptConfig(
        0, 0.5f, 200L, 4)

    @JvmField
    val configLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(378))

    @JvmStatic
    fun getConfig(): SearchPhotoPrefetchOptConfig {
        return this.configLazy.value as SearchPhotoPrefetchOptConfig
    }

    @JvmStatic
    fun isGroupOneOrThree(): Boolean {
        return getConfig().group == 1 || getConfig().group == 3
    }

    @JvmStatic
    fun isGroupTwoOrThree(): Boolean {
        return getConfig().group == 2 || getConfig().group == 3
    }
}
