/*
 * Wraps EditSaveLocalController.handleSaveLocalFinish in a named trace section so its time shows
 * in traces.
 */
package app.ui

/** Runs the save-local finish handling. */
suspend fun saveLocalFinishContinuation() {
    TraceLogger.beginSection("EditPageSaveLocalController@4472.onSaveLocalFinish\$1")
    EditSaveLocalController.handleSaveLocalFinish()
    TraceLogger.endSection("EditPageSaveLocalController@4472.onSaveLocalFinish\$1")
}
