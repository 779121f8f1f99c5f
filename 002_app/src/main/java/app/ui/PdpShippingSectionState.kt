/*
 * Serializable state for a product page's shipping section, where the descriptive texts may be
 * null.
 */
package app.ui

import java.io.Serializable

data class PdpShippingSectionState(
    val title: String,
    val isFreeShipping: Boolean,
    val arrivalDaysDesc: String?,
    val shippingStrategy: String?,
    val shippingPolicyDetail: String?
) : Serializable
