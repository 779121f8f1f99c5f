/*
 * Logs a feedback event for an author under a session key. It keeps one event record per author,
 * created on first use with the current time.
 */
package app.ui

import java.util.ArrayList

class RecordNegativeFeedbackTask(
    private val sessionKey: EnterFromInfo2,
    private val eventName: String,
    private val authorId: String
) : () -> Unit {
    override fun invoke(): Unit {
        FeedbackStore2.ensureSession(sessionKey, authorId)
        val events = FeedbackStore2.eventRecords.getOrPut(sessionKey) { ArrayList() }
        var record = events.firstOrNull { it.name == authorId }
        if (record == null) {
            record = EventRecord4(authorId, System.currentTimeMillis())
            events.add(record)
        }
        // Repeat calls for the same author append to this same record, while the itemIds map keeps
        // only the latest author for the key.
        record.eventNames.add(eventName)
        FeedbackStore2.itemIds[sessionKey] = authorId
    }
}
