/*
 * Predicts the auto-pick loading mode on the Default dispatcher, then sets the panel mode and
 * opens a panel on the caller's context, all inside one trace span. Long loading and prediction
 * errors both lead to the ALPHA panel with loadingType "long". NotRequired opens the plain panel
 * as "short". Insufficient assets show an error toast and hide the panel instead of opening one.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine variant: setupEarlyOrchestration. */
suspend fun AutoPickRootSlotComponent.setupEarlyOrchestration(
    getIsMix: Boolean
) {
    TraceLogger.begin("AutoPickRootSlotComponent@4cb3.showAutoPickPanelIfNeed\$1")
    var result = withContext(Dispatchers.Default) {
        predictLoadingMode()
    }
    // A true flag discards the prediction, so the ALPHA path is always taken.
    if (getIsMix) {
        result = PredictionResult.LongLoadingRequired("debug_always_show_alpha")
    }
    EditorAgentLogger.instance.log("AutoPickRootSlotComponent", "[EarlyOrch] prediction result: $result")
    when (result) {
        is PredictionResult.LongLoadingRequired -> {
            AutoPickTrace.loadingType = "long"
            panelMode = AutoPickPanelMode.ALPHA
            openPanel { openAutoPickAlphaPanelWithFunLogViewModel() }
        }
        is PredictionResult.NotRequired -> {
            AutoPickTrace.loadingType = "short"
            panelMode = AutoPickPanelMode.PANEL
            openPanel { openAutoPickPanel() }
        }
        is PredictionResult.PredictionError -> {
            // Errors fall back to the same panel as LongLoadingRequired.
            AutoPickTrace.loadingType = "long"
            panelMode = AutoPickPanelMode.ALPHA
            openPanel { openAutoPickAlphaPanelWithFunLogViewModel() }
        }
        is PredictionResult.InsufficientAssets -> {
            EditorAgentLogger.instance.log("AutoPickRootSlotComponent", "[EarlyOrch] Insufficient assets: ${result.available}/${result.required}, cancelling")

            showLoadErrorToast()
            hideAutoPickPanel()
        }
    }
    TraceLogger.end("AutoPickRootSlotComponent@4cb3.showAutoPickPanelIfNeed\$1")
}
