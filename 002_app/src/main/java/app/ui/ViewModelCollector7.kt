/*
 * Collects the view model's debugMatcherView flow inside a trace section, passing each value to a
 * collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewModelCollector7.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel7() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$7");
    try {
        viewModel().debugMatcherView.collect(BoundaryEmitCollector(this, 77))
    } finally {
        // Runs in finally, so the section ends even after cancellation.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$7");
    }
}
