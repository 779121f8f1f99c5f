/*
 * Action pairing an event id with a string-to-string payload map.
 */
package app.ui

data class SparkNotify(val eventId: String, val payload: Map<String, String>) : Action2()
