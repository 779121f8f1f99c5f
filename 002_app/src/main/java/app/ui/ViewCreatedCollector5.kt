/*
 * Collects the view model's event flow inside a trace section, passing each event to a collector
 * built from this assem.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── ViewCreatedCollector5.kt ──
suspend fun BulletinVoiceRecordAssem.collectOnViewCreated5() {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.onViewCreated$5");
    try {
        // Suspends until the flow completes or the coroutine is cancelled.
        viewModel().darkCardColors.eventFlow.collect(BoundaryEmitCollector(this, 48))
    } finally {
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.onViewCreated$5");
    }
}
