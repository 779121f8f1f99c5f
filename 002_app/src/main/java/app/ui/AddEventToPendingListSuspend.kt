/*
 * Appends one event to a stored pending list: it reads the list on AbFlagChecker's dispatcher,
 * adds the event in memory, then saves the whole list back on that dispatcher.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun addEventToPendingListSuspend(event: PendingEvent) {
    TraceLogger.enter("MobClickConsentHelper@eaa4.addEventToPendingList\$1")
    try {
        val dispatcher = AbFlagChecker.dispatcher
        val existing = withContext(dispatcher) {
                    readPendingList()
                }
        existing.add(event)
        val dispatcher2 = AbFlagChecker.dispatcher
        withContext(dispatcher2) {
            savePendingList(existing)
        }
    } catch (e: Exception) {
        // Failures to persist the pending list are ignored.
    }
    // The exit trace sits after the catch, so it is logged even when reading or saving throws.
    TraceLogger.exit("MobClickConsentHelper@eaa4.addEventToPendingList\$1")
}
