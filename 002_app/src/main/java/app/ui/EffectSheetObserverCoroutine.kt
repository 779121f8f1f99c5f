/*
 * Collects the sheet's view model effect flow into an InlineEditFavouriteCollector, returning
 * early when the view model or flow is missing.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet
import Y.InlineEditFavouriteCollector

suspend fun LivePreviewableEffectSheet.initObserver() {
    TraceLogger.beginSection("LivePreviewableEffectSheet@dba.initObserver$1")
    val sheet = this
    
    // Each early return closes the trace section that was opened above.
    val viewModel = effectViewModel
    if (viewModel == null) {
        TraceLogger.endSection("LivePreviewableEffectSheet@dba.initObserver$1")
        return
    } else {
        val effectFlow = viewModel.effectFlow
        if (effectFlow == null) {
            TraceLogger.endSection("LivePreviewableEffectSheet@dba.initObserver$1")
            return
        }
        
        // collecting never completes on its own
        effectFlow.collect(InlineEditFavouriteCollector(sheet, 6))
    }
}
