package app.ui

import Y.TopGuestGamePlayAction
import com.bytedance.android.live.effect.karaoke.view.playlist.KaraokePlayListFragment

suspend fun playListInitViewModelSuspend(fragment: KaraokePlayListFragment) {
    TraceLogger.beginSection("KaraokePlayListFragment@479b.initViewModel${'$'}1")
    // collect never returns; the line below is reached only without a channel
    fragment.viewModel?.eventChannel?.collect(TopGuestGamePlayAction(
        fragment,
        26,
    ));
    // Reached at once when viewModel or eventChannel is null, because the safe calls skip collect.
    return TraceLogger.endSection("KaraokePlayListFragment@479b.initViewModel${'$'}1");
}
