/*
 * Collects the view model's changeAvatarApi flow inside a trace section, passing each value to a
 * collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewModelCollector5.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel5() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$5");
    try {
        viewModel().changeAvatarApi.collect(BoundaryEmitCollector(this, 75))
    } finally {
        // Runs in finally, so the section ends even after cancellation.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$5");
    }
}
