/*
 * Mirrors the description-translate controller's state flow onto the component's views: uiVisible
 * shows or hides the root container, and translatedDescVisible shows or hides the translated
 * description view.
 */
package app.ui

import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent

class PhotoStateCollector(
    val photosComponent: PostModePhotosComponent
) {
    suspend fun collectState() {
        TraceLogger.beginSection("PostModePhotosComponent@3b97.<init>\$16")
        // With no controller there is nothing to collect, so the trace section is closed and the
        // function returns at once. Otherwise collect suspends for as long as the flow keeps
        // emitting.
        val flow = photosComponent.descTranslateController?.stateFlow() ?: run {
            TraceLogger.endSection("PostModePhotosComponent@3b97.<init>\$16")
            return
        }
        flow.collect { state ->
            photosComponent.rootContainer?.isVisible = state.uiVisible
            photosComponent.translatedDescView?.isVisible = state.translatedDescVisible
        }
    }
}
