/*
 * Carries optional tracking fields for a visit-website click. Every field defaults to null, so
 * callers set only the ones they know. toString names it VisitWebsiteClickTrackParams.
 */
package app.ui

data class VisitWebsiteTrackParams(
     val destUrl: String? = null,
     val pageName: String? = null,
     val shopId: String? = null,
     val spuId: String? = null,
     val acshopProductId: String? = null,
     val shopifyUpid: String? = null,
     val shopifyVariantId: String? = null,
     val cartPageInstanceId: String? = null
) {
    override fun toString(): String =
        "VisitWebsiteClickTrackParams(destUrl=$destUrl, pageName=$pageName, shopId=$shopId, spuId=$spuId, " +
            "acshopProductId=$acshopProductId, shopifyUpid=$shopifyUpid, shopifyVariantId=$shopifyVariantId, " +
            "cartPageInstanceId=$cartPageInstanceId)"
}
