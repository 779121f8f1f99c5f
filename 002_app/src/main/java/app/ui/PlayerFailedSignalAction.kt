package app.ui

import com.ss.android.ugc.aweme.offlinepush.signal.OfflinePushSignalCollectComponent

import kotlin.jvm.internal.AFwS160S0000000_35_I1

class PlayerFailedSignalAction(private val signal: OfflinePushSignalCollectComponent) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        signal.diContainer.addSignal(AFwS160S0000000_35_I1.`get$arr$`(297))
        if (ActivityTracker.isForeground()) {
            val sig = AFwS160S0000000_35_I1.`get$arr$`(298)
            signal.diContainer.addSignal(sig)
        } else {
            val state = BackgroundState2
            state.startTimeMillis = System.currentTimeMillis()
            state.reason = "player_failed"
        }
    }
}
