package app.ui

import Y.TopGuestGamePlayAction
import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog

suspend fun containerObserveViewModelSuspend(dialog: KaraokeContainerDialog) {
    TraceLogger.beginSection("KaraokeContainerDialog@566b.observeViewModel${'$'}1")
    // collect never returns; the line below is reached only without a channel
    dialog.viewModel?.eventChannel?.collect(TopGuestGamePlayAction(
        dialog,
        20,
    ));
    // Reached at once when viewModel or eventChannel is null, because the safe calls skip collect.
    return TraceLogger.endSection("KaraokeContainerDialog@566b.observeViewModel${'$'}1");
}
