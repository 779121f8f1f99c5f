/*
 * An alpha view transition with an optional duration, null by default.
 */
package app.ui

data class Alpha(
    val duration: Long? = null
) : ViewTransition
