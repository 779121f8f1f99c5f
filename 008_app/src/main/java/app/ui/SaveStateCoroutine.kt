/*
 * Saves the active recorder session's state into the bundle when a session exists; otherwise
 * nothing is written to it here.
 */
package app.ui

import android.os.Bundle

suspend fun SaveStateCoroutine(outBundle: Bundle) {
    TraceLogger.beginSection("TTNewCreatorFragment@9077.onSaveInstanceState\$1")
    val recorderSession = ActiveRecorderHolder.current()
    if (recorderSession != null) {
        recorderSession.saveState(outBundle)
    }
    TraceLogger.endSection("TTNewCreatorFragment@9077.onSaveInstanceState\$1")
}
