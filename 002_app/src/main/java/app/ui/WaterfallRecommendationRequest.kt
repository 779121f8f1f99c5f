/*
 * Request fields are copied from the view model, and the three nullable ones may be absent.
 */
package app.ui

data class WaterfallRecommendationRequest(
    val spuId: String,
    val productId: String,
    val shopId: String,
    val passThrough: Map<String, String>,
    val externalProductId: String?,
    val relatedType: Int?,
    val relatedPidInfo: List<String>?,
    val sourceScene: SourceScene,
)
