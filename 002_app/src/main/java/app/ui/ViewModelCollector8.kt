/*
 * Collects the view model's recordingState flow inside a trace section, passing each value to a
 * collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewModelCollector8.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel8() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$8");
    try {
        viewModel().recordingState.collect(BoundaryEmitCollector(this, 78))
    } finally {
        // Runs in finally, so the section ends even after cancellation.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$8");
    }
}
