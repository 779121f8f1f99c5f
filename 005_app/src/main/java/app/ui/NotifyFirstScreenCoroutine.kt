/*
 * Signals that the general first screen rendered by emitting Unit on sheetChannel, inside a trace
 * section that closes only after emit returns.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchBackgroundVM

// Embedded token: VisualSearchBackgroundVM@e2f6.notifyGeneralFirstScreenRendered$1
suspend fun VisualSearchBackgroundVM.notifyGeneralFirstScreenRendered() {
    TraceLogger.beginSection("VisualSearchBackgroundVM@e2f6.notifyGeneralFirstScreenRendered\$1")
    sheetChannel.emit(Unit)
    TraceLogger.endSection("VisualSearchBackgroundVM@e2f6.notifyGeneralFirstScreenRendered\$1")
}
