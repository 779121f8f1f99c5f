package app.ui

/**
 * Coroutine body launched by [CreationPostGrowthReporter.report].
 *
 * Tries the report up to three times; on the first success the key is marked as reported.
 * The in-flight guard for the key is released whatever the outcome.
 */
suspend fun CreationPostGrowthReporter.report(eventType: Int, key: String, uniqKey: String) {
    TraceLogger.begin("CreationPostGrowthMotivationEventReporter@1fda.report\$1")
    try {
        var ok = false
        // There are at most three attempts, numbered 1 to 3 for logging. A failed attempt is
        // retried immediately, with no delay.
        for (attempt in 1..3) {
            if (reportAttempt(eventType, attempt, uniqKey)) {
                ok = true
                break
            }
        }
        if (ok) {
            // After three failures the key stays unmarked, so a later report call can try again.
            reported[key] = true
        }
    } finally {
        inFlightKeys.remove(key) // always release the in-flight guard
    }
    TraceLogger.end("CreationPostGrowthMotivationEventReporter@1fda.report\$1")
}
