/*
 * Carries the identifiers parsed from one location_sync store-switch event, all as strings.
 */
package app.ui

data class StoreSwitchResult(
    val shopId: String,
    val poiId: String,
    val skuId: String,
    val productId: String,
    val targetPoiIndex: String
)
