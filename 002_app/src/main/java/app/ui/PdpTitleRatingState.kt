/*
 * Serializable state for a product page's title and rating row, with visibility flags kept apart
 * from the nullable rating and review values.
 */
package app.ui

import java.io.Serializable

data class PdpTitleRatingState(
    val title: String,
    val rating: Float?,
    val ratingText: String?,
    val reviewCount: Int?,
    val reviewCountText: String,
    val badges: Badges?,
    val ratingVisible: Boolean,
    val reviewCountVisible: Boolean
) : Serializable
