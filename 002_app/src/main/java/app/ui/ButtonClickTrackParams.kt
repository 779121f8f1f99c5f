/*
 * Carries one button-click tracking event, from its button and page names to optional shop,
 * product, order and source fields.
 */
package app.ui

/**
 * Only buttonName and pageName have no default, and AdChannelTracker uses pageName to pick the
 * logged event.
 */
data class ButtonClickTrackParams(
    val buttonName: String,
    val pageName: String,
    val adOnly: Boolean = false,
    val shopId: String? = null,
    val spuId: String? = null,
    val acshopProductId: String? = null,
    val shopifyUpid: String? = null,
    val shopifyVariantId: String? = null,
    val shopName: String? = null,
    val orderId: String? = null,
    val orderAmount: String? = null,
    val quantity: Long? = null,
    val action: String? = null,
    val contentType: String? = null,
    val enterFromInfo: String? = null,
    val enterMethod: String? = null,
    val sourcePageType: String? = null,
    val sourceContentId: String? = null,
    val trackNowTime: Long? = null,
    val cartPageInstanceId: String? = null
)
