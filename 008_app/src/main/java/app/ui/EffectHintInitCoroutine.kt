/*
 * A suspend callable that runs the hint view model's hint loading once, bracketed by a trace span.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel

internal class EffectHintInitCoroutine(
    private val viewModel: EffectHintViewModel
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EffectHintViewModel@ee0c.<init>\$1")
        viewModel.loadHints()
        TraceLogger.end("EffectHintViewModel@ee0c.<init>\$1")
    }
}
