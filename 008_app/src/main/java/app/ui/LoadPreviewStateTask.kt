/*
 * Runs the model's generateAndPoll inside a named trace section. Every constructor value is passed
 * through unchanged.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel

internal class LoadPreviewStateTask(
    private val model: AbstractAiMeOverLayComponentViewModel<PanelState2>,
    private val stateKey: String,
    private val labelPair: Pair<String, String>,
    private val onDone: () -> kotlin.Unit,
    private val onFailure: () -> kotlin.Unit,
    private val context: Context,
    private val onRetry: () -> kotlin.Unit,
    private val onResult: (result: List<String>) -> kotlin.Unit,
) {
    suspend fun run() {
        TraceLogger.beginSection("AbstractAiMeOverLayComponentViewModel@715b.loadPreviewState$1")
        // The task adds no handling of its own. Results, failures and retries reach the caller
        // only through the callbacks given here.
        model.generateAndPoll(stateKey, labelPair, onDone, onFailure, context, onRetry, onResult)
        TraceLogger.endSection("AbstractAiMeOverLayComponentViewModel@715b.loadPreviewState$1")
    }
}
