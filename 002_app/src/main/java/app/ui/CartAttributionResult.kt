/*
 * Pairs an optional entry ad with an ad type and attribution JSON.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData

data class CartAttributionResult(
    val entryAd: CommonAdData?,
    val acAdType: Long?,
    val attributionInfoJson: String?,
)
