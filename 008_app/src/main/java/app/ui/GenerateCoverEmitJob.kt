/*
 * Emits null on the view model's coverEvents inside a trace section, the same value the save job
 * emits on failure.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditViewModel

suspend fun generateCoverEmitJob(viewModel: AMECoverEditViewModel) {
    TraceLogger.begin("AMECoverEditViewModel@c5c4.generateCover\$1")
    viewModel.coverEvents.emit(null)
    TraceLogger.end("AMECoverEditViewModel@c5c4.generateCover\$1")
}
