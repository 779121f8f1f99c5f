/*
 * Collects the view model's FLAG_BITS flow inside a trace section, passing each value to a
 * collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewModelCollector9.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel9() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$9");
    try {
        viewModel().FLAG_BITS.collect(BoundaryEmitCollector(this, 79))
    } finally {
        // Runs in finally, so the section always ends.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$9");
    }
}
