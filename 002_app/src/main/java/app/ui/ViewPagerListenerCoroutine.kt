/*
 * Merges the model's visible, count, size and label flows through an EntranceStateCombiner for the
 * given source, and collects the result into a handler bound to the model.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel.TakoFeedRightBottomEntranceFixedViewModel
import Y.AgS287S0100000_26_I1
import kotlinx.coroutines.flow.combine

suspend fun viewPagerListenerCoroutine(
    model: TakoFeedRightBottomEntranceFixedViewModel,
    entranceSource: EntranceSource
) {
    TraceLogger.begin("TakoFeedRightBottomEntranceFixedViewModel@ccb0.initViewPagerListenerIfNot\$3")
    // collect suspends until the combined flow completes, so the end trace runs only after that.
    combine(
        model.visibleState, model.countState, model.sizeState, model.labelState,
        EntranceStateCombiner(entranceSource)
    ).collect(AgS287S0100000_26_I1(model, 13))
    TraceLogger.end("TakoFeedRightBottomEntranceFixedViewModel@ccb0.initViewPagerListenerIfNot\$3")
}
