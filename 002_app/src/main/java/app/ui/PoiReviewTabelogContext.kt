/*
 * Holds an optional review disclaimer and an optional left logo image, supplied to the Tabelog
 * binder.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

data class PoiReviewTabelogContext(
    val disclaimer: PoiReviewsApi.PoiReviewDisclaimer?,
    val leftLogo: UrlModel?,
)
