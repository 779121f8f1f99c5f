package app.ui

import com.ss.android.ugc.aweme.business.live.cell.LiveSkylightDoubleBigAvatarCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Binds the relation button of the cell on the main thread. */
suspend fun doubleAvatarRelationContinuation(cell: LiveSkylightDoubleBigAvatarCell) {
    TraceLogger.beginSection("LiveSkylightDoubleBigAvatarCell@ec2e.bindRelationButton\$1\$2\$1")
    // Binding always runs on Main, whatever the caller's dispatcher, and this function suspends
    // until it finishes.
    withContext(Dispatchers.Main) { bindButton(cell) }
    TraceLogger.endSection("LiveSkylightDoubleBigAvatarCell@ec2e.bindRelationButton\$1\$2\$1")
}
