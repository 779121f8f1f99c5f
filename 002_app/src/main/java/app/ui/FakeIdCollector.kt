/*
 * Traces the collection of the flow the view model returns for one fake id, passing each value to
 * a collector built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── FakeIdCollector.kt ──
suspend fun BulletinVoiceRecordAssem.collectFakeId(fakeId: String) {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$10$1$1")
    try {
        val idx = viewModel().darkCardColors.observeFakeId(fakeId)
        idx.collect(BoundaryEmitCollector(this, 80))
    } finally {
        // In finally, so the trace section closes even if collection throws or is cancelled.
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$10$1$1")
    }
}
