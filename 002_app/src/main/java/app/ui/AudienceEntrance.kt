/*
 * Holds the enter-from and enter-method values used to open the audience route.
 */
package app.ui

data class AudienceEntrance(
    val enterFrom: String,
    val enterMethod: String,
)
