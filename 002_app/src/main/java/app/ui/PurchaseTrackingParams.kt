package app.ui

import com.ss.android.ugc.aweme.feed.model.SeriesCategory

/**
 * 购买流程的追踪参数
 */
data class PurchaseTrackingParams(
    val collectionId: String? = null,
    val enterFrom: String? = null,
    val seriesCategory: SeriesCategory? = null,
    val makePurchaseParams: MakePurchaseParams? = null
)
