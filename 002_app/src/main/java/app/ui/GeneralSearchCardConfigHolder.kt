/*
 * Keeps a default search card config and a lazy holder that reads the search experiment model,
 * passing that default as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.general.ECGeneralSearchCardConfig

object GeneralSearchCardConfigHolder {

    val config: ECGeneralSearchCardConfig = ECGeneralSearchCardConfig(
        listOf(9, 21, 300, 97),
        listOf("tiktok_ecommerce_click_search_product_card"),
    )

    val configLazy: Lazy<ECGeneralSearchCardConfig> =
        LazyFactory.create {
            SecUserApi.getSearchExperimentModel(config)
        }
}
