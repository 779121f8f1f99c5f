/*
 * Logistics section: a title plus optional shipping and return parts.
 */
package app.ui

import java.io.Serializable

data class PdpLogisticsState(
    val sectionTitle: String,
    val shippingSection: ShippingSection?,
    val returnSection: ReturnSection?
) : Serializable
