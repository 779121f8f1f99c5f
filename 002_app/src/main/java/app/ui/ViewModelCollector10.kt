package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem
import kotlinx.coroutines.CoroutineScope

// ── ViewModelCollector10.kt ──
suspend fun BulletinVoiceRecordAssem.collectViewModel10(scope: CoroutineScope) {
    TraceLogger.beginSection("BulletinVoiceRecordAssem@4687.observeViewModel$10");
    try {
        // Shared holder so the collector can remember the last fake id across emissions
        val lastFakeId = ValueHolder<String>()
        // The holder is created per call, so a restarted collection never reuses a fake id from an
        // earlier run.
        viewModel().darkCardColors.sendState.collect(SendStateCollector(lastFakeId, scope, this@collectViewModel10))
    } finally {
        TraceLogger.endSection("BulletinVoiceRecordAssem@4687.observeViewModel$10");
    }
}
