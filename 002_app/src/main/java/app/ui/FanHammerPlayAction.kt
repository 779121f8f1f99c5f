/*
 * Pairs a fan hammer event with the event type string to play.
 */
package app.ui

data class FanHammerPlayAction(
    val event: FanHammerEvent,
    val eventType: String
)
