/*
 * Holds a count, an optional time in milliseconds and a pending flag.
 */
package app.ui

data class GuestPointState(
    val count: Int = 0,
    val timeMillis: Long? = null,
    val pending: Boolean = false
)
