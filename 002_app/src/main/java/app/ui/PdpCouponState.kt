/*
 * Serializable coupon row with claimed and expanded flags, and a type that may be null.
 */
package app.ui

import java.io.Serializable

internal data class PdpCouponState(
    val id: String,
    val code: String,
    val title: String,
    val description: String,
    val type: Int?,
    val isClaimed: Boolean,
    val isExpanded: Boolean,
) : Serializable
