/*
 * Pairs an optional LatLng2 with a flag, defaulting to null and false.
 */
package app.ui

data class AddressWithFlag(
    val address: LatLng2? = null,
    val flag: Boolean = false
)
