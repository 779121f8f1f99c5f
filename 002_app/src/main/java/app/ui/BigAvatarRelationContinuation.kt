package app.ui

import com.ss.android.ugc.aweme.business.live.cell.LiveSkylightBigAvatarCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Binds the relation button of the cell on the main thread. */
suspend fun bigAvatarRelationContinuation(cell: LiveSkylightBigAvatarCell) {
    TraceLogger.beginSection("LiveSkylightBigAvatarCell@40ab.bindRelationButton\$1\$3\$1")
    // Binding always runs on Main, whatever the caller's dispatcher, and this function suspends
    // until it finishes.
    withContext(Dispatchers.Main) { bindButton(cell) }
    TraceLogger.endSection("LiveSkylightBigAvatarCell@40ab.bindRelationButton\$1\$3\$1")
}
