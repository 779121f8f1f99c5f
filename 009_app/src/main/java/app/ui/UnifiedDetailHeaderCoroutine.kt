/*
 * Feeds each header state value from the view model to a ProgressVisibilityCollector built around
 * the given state.
 */
package app.ui

import X.HeaderState
import X.ProgressVisibilityCollector
import X.TraceLogger
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel

internal suspend fun unifiedDetailHeaderCoroutine(model: UnifiedStickerDetailViewModel, state: HeaderState) {
    TraceLogger.begin("UnifiedStickerDetailContentView@f81c.installHeader$3")
    // collect suspends until the flow completes or the coroutine is cancelled.
    model.headerState.collect(ProgressVisibilityCollector(state = state))
}
