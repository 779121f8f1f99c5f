/*
 * Groups self-collection tracking fields. Every field is optional, and hasPickupAddress defaults
 * to false.
 */
package app.ui

data class SelfCollectionTrackingParam(
    val shippingAddressL1: String? = null,
    val hasPickupAddress: Boolean = false,
    val source: String? = null,
    val method: String? = null,
    val pickupDistance: String? = null
)
