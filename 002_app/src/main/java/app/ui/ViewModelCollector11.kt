/*
 * Collects the view model's emptyCallbacks flow inside a trace section, passing each value to a
 * collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewModelCollector11.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel11() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$11");
    try {
        viewModel().emptyCallbacks.collect(BoundaryEmitCollector(this, 81))
    } finally {
        // Runs in finally, so the section ends even after cancellation.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$11");
    }
}
