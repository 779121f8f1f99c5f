package app.ui

import Y.TopGuestGamePlayAction
import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment

suspend fun settingInitViewModelSuspend(fragment: KaraokeSettingFragment) {
    TraceLogger.beginSection("KaraokeSettingFragment@5808.initViewModel${'$'}1")
    // collect never returns; the line below is reached only without a channel
    fragment.viewModel?.eventChannel?.collect(TopGuestGamePlayAction(
        fragment,
        21,
    ));
    // Reached at once when viewModel or eventChannel is null, because the safe calls skip collect.
    return TraceLogger.endSection("KaraokeSettingFragment@5808.initViewModel${'$'}1");
}
