/*
 * Hides a preview by setting visibleState to false whenever the model's eventFlow emits an event.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

suspend fun FullscreenMediaPreviewCollector(
    model: SocialMediaPickerViewModel,
    visibleState: MutableState<Boolean>,
) {
    MethodTrace.begin("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage$2$1$1")
    // collectLatest cancels handling still in progress when a newer event arrives, and the trace
    // end is reached only after collection completes.
    model.eventFlow.collectLatest {
        visibleState.value = false
    }
    MethodTrace.end("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage$2$1$1")
}
