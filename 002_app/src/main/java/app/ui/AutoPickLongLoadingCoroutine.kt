/*
 * Runs the same loading-mode prediction on the Default dispatcher, then chooses between long
 * loading and showing the panel directly, inside a trace span. Every outcome except
 * InsufficientAssets resets tracking state before acting. Long loading and errors are reported as
 * component events tagged with the reason or "error". NotRequired shows the panel directly.
 * Insufficient assets only show a toast here, without resetting state or hiding the panel.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine variant: showAutoPickPanelIfNeed. */
suspend fun AutoPickRootSlotComponent.showAutoPickPanelIfNeed(isMix: Boolean) {
    TraceLogger.begin("AutoPickRootSlotComponent@4cb3.showAutoPickPanelIfNeed\$2")
    var result = withContext(Dispatchers.Default) {
        predictLoadingMode()
    }
    // When true, the predicted result is replaced by LongLoadingRequired, whatever it was.
    if (isMix) {
        result = PredictionResult.LongLoadingRequired("debug_always_show_alpha")
    }
    EditorAgentLogger.instance.log("AutoPickRootSlotComponent", "[LongLoading] prediction result: $result")
    when (result) {
        is PredictionResult.LongLoadingRequired -> {
            AutoPickTrace.loadingType = "long"
            resetTrackingState()
            EditorAgentLogger.instance.log("AutoPickRootSlotComponent", "[LongLoading] Showing long loading, reason=${result.reason}")
            reportComponentEvent("long_loading_required:${result.reason}", true)
        }
        is PredictionResult.NotRequired -> {
            AutoPickTrace.loadingType = "short"
            resetTrackingState()
            EditorAgentLogger.instance.log("AutoPickRootSlotComponent", "[LongLoading] Skipping long loading, showing panel directly")
            showPanelDirectly("long_loading_not_required")
        }
        is PredictionResult.PredictionError -> {
            AutoPickTrace.loadingType = "long"
            resetTrackingState()
            EditorAgentLogger.instance.warn("AutoPickRootSlotComponent", "[LongLoading] Prediction error: ${result.error}, fallback to long loading")
            reportComponentEvent("long_loading_fallback:error", true)
        }
        is PredictionResult.InsufficientAssets -> {
            // Logs available versus required counts, for example 2/5.
            EditorAgentLogger.instance.log("AutoPickRootSlotComponent", "[LongLoading] Insufficient assets: ${result.available}/${result.required}")
            showLoadErrorToast()
        }
    }
    TraceLogger.end("AutoPickRootSlotComponent@4cb3.showAutoPickPanelIfNeed\$2")
}
