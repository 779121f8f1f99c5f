/*
 * Collects the preview view model's state flow and ignores each value, suspending until that flow
 * completes or the caller is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem

private class PreviewStateWatcher(
    private val stage: TakoContentPreviewAssem,
    private val state: TakoPreviewState
) {
    suspend fun watch() {
        stage.previewViewModel.stateFlow
            .collect {
            }
    }
}
