/*
 * Pairs an event source name with an optional origin domain.
 */
package app.ui

data class EventSourceInfo(
    val eventSource: String,
    val originDomain: String?,
)
