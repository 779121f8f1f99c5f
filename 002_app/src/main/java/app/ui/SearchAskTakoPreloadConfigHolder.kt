/*
 * Lazily reads the search Tako preload config from settings under one key. The default passed in
 * is built from false and 4.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.config.SearchAskTakoPreloadConfig

object SearchAskTakoPreloadConfigHolder {

    /**
     * 默认兜底配置。
     */
    private val defaultConfig: SearchAskTakoPreloadConfig =
        SearchAskTakoPreloadConfig(
            false,
            4,
        )

    /**
     * 懒加载读取配置。
     */
    val configLazy: Lazy<SearchAskTakoPreloadConfig> =
        LazyFactory.create {
            SettingsManager2.instance().getObject(
                SearchAskTakoPreloadConfig::class.java,
                defaultConfig,
                "ecomm_search_tako_preload",
                true,
            )
        }
}
