/*
 * Collects the view model's buildFlag flow inside a trace section, passing each value to a
 * collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewModelCollector6.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel6() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$6");
    try {
        viewModel().buildFlag.collect(BoundaryEmitCollector(this, 76))
    } finally {
        // Runs in finally, so the section always ends.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$6");
    }
}
