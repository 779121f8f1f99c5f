/*
 * Records which consumer failed on which event type, with its error.
 */
package app.ui

data class ConsumerFailureEvent constructor(
    override val source: EventSource,
    val consumerName: String,
    val eventType: String,
    val error: Throwable,
) : BaseEvent<EventSource>()
