package app.ui

import Y.TopGuestGamePlayAction
import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment

suspend fun pageInitViewModelSuspend(fragment: KaraokePageFragment) {
    TraceLogger.beginSection("KaraokePageFragment@98bb.initViewModel${'$'}1")
    // collect never returns; the line below is reached only without a channel
    fragment.viewModel?.eventChannel?.collect(TopGuestGamePlayAction(
        fragment,
        24,
    ));
    // Reached at once when viewModel or eventChannel is null, because the safe calls skip collect.
    return TraceLogger.endSection("KaraokePageFragment@98bb.initViewModel${'$'}1");
}
