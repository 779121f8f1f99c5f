package app.ui

/** A waiting consumer's request and when it was made. */
class ConsumerRecord(val request: LocationRequest, val startTimeMs: Long)
