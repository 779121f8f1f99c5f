/*
 * Holds the guide text, body rows and button and toast labels, plus the after-payment host, token
 * and merchant fields, which are null when blank, and a layout spec.
 */
package app.ui

data class PostPaymentGuideModel(
        val actionType: String?,
        val title: String,
        val subTitle: String,
        val bodyRows: List<GuideItem>,
        val primaryButton: String,
        val skipButton: String,
        val successToast: String,
        val failToast: String,
        val host: String?,
        val token: String?,
        val merchantId: String?,
        val merchantUserId: String?,
        val layout: GuideLayoutSpec,
    )
