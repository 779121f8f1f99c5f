package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlinx.coroutines.delay

internal suspend fun LighteningGoNextAction.photoProcessSnapshot() {
    TraceLogger.beginSection("LighteningGoNextAction@4c30.startPhotoProcess$3")
    delay(200L)
    if (!snapshotStarted) {
        val p = pendingAction
        actionDispatcher.dispatch(AFwS156S0000000_31_I1.`get$arr$`(998), { viewModel.setHasGoNext(false) }, p)
        snapshotStarted = true
    }
    TraceLogger.endSection("LighteningGoNextAction@4c30.startPhotoProcess$3")
}
