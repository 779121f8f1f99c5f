/*
 * Holds one fixed rerank config built from constant arguments and exposes it through a lazy
 * wrapper.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.rerank.config.SearchInflowReRankConfig

object RerankConfigHolder {
    val rerankConfig: SearchInflowReRankConfig = SearchInflowReRankConfig(0, 1, 1, 1, 0)

    val lazyConfig: Lazy<SearchInflowReRankConfig> =
        lazy { rerankConfig }
}
