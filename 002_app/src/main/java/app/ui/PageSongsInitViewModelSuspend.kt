package app.ui

import Y.TopGuestGamePlayAction
import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageSongsFragment

suspend fun pageSongsInitViewModelSuspend(fragment: KaraokePageSongsFragment) {
    TraceLogger.beginSection("KaraokePageSongsFragment@d4ad.initViewModel${'$'}1")
    // collect never returns; the line below is reached only without a channel
    fragment.viewModel?.eventChannel?.collect(TopGuestGamePlayAction(
        fragment,
        25,
    ));
    // Reached immediately when viewModel or eventChannel is null, because the safe calls skip
    // collect entirely.
    return TraceLogger.endSection("KaraokePageSongsFragment@d4ad.initViewModel${'$'}1");
}
