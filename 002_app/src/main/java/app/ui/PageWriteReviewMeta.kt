/*
 * Holds optional review config, place name and collect info, each defaulting to null.
 */
package app.ui

data class PageWriteReviewMeta(
    val reviewConfig: String? = null,
    val poiName: String? = null,
    val collectInfo: String? = null
)
