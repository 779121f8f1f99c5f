/*
 * Reacts to each value passed to accept by switching the guest presenter's audio between an
 * occupied and a free state. The live video client's isCertified flag is the signal, and
 * multiGuestDataHolder.isAudioEnabled records the current state. Each switch runs the same steps
 * in mirror form: update isAudioEnabled, post a MicClickableEvent, write 1 or 0 into
 * audioOccupiedMap for interactId, call changeMediaState with a computed state, update
 * AudioOccupiedState, then start or dispose the toast timer. The value o is never read, and the
 * whole body sits between matching trace begin and end sections.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter

import java.util.concurrent.ConcurrentHashMap

class AudioOccupiedDetectConsumer<T>(
    val presenter: MultiGuestV3GuestPresenter
) : Consumer2 {
    override fun accept(o: Any) {
        TraceHelper.beginSection("MultiGuestV3GuestPresenter@ae69.startAudioBeOccupiedDetectTimer\$1")
        if (presenter.multiGuestDataHolder != null) {
            // isCertified is null when liveVideoClient is null, and null matches neither branch,
            // so nothing changes in that case.
            val isCertified: Boolean? =
                presenter.liveVideoClient?.isCertified
            // Checking isAudioEnabled as well as isCertified means repeated calls with the same
            // certified value do nothing after the first switch.
            if (isCertified == true && presenter.multiGuestDataHolder.isAudioEnabled) {
                // Audio became occupied: switch to the occupied state
                presenter.multiGuestDataHolder.isAudioEnabled = false
                presenter.dataChannel?.post(
                    MicClickableEvent::class.java, ChatEvent2(
                        false,
                        "business_unknown"
                    )
                )
                // Example: if isMicOn returns true the state is 4, while false or null gives 3,
                // because the test is == true.
                val MicState =
                    if (presenter.multiGuestDataHolder.isMicOn(presenter.interactId) == true)
                        4
                    else 3
                // Copying interactId into a local lets the null check smart-cast it, and the map
                // is written only when it is non-null.
                val interactId = presenter.interactId
                if (interactId != null) {
                    @Suppress("UNCHECKED_CAST")
                    (presenter.multiGuestDataHolder.audioOccupiedMap as ConcurrentHashMap<String, Int>)[interactId] = 1
                }
                presenter.changeMediaState(3, MicState)
                AudioOccupiedState.setOccupied(true)
                // A new toast timer starts only when there is no disposable or the previous one is
                // already disposed, so a running timer is not restarted.
                if (presenter.audioBeOccupiedToastTimerDisposable == null ||
                    presenter.audioBeOccupiedToastTimerDisposable!!.isDisposed
                ) {
                    presenter.startAudioBeOccupiedToastTimer()
                }
                TerminalLogger.info(
                    "MultiGuestV3GuestPresenter",
                    "audio is occupied, change audio state to:" + MicState
                )
            } else if (isCertified == false && !presenter.multiGuestDataHolder.isAudioEnabled) {
                // Audio is no longer occupied: switch back to the non-occupied state
                presenter.multiGuestDataHolder.isAudioEnabled = true
                presenter.dataChannel?.post(
                    MicClickableEvent::class.java, ChatEvent2(
                        true,
                        "business_unknown"
                    )
                )
                val originLocked: Boolean =
                    presenter.multiGuestDataHolder.audioLocked
                // audioLocked true gives state 1, and false gives 2.
                val MicState =
                    if (originLocked) 1 else 2
                val interactId = presenter.interactId
                if (interactId != null) {
                    @Suppress("UNCHECKED_CAST")
                    (presenter.multiGuestDataHolder.audioOccupiedMap as ConcurrentHashMap<String, Int>)[interactId] = 0
                }
                presenter.changeMediaState(3, MicState)
                // audioLocked true passes false to setOccupied, and audioLocked false passes true.
                AudioOccupiedState.setOccupied(!originLocked)
                if (presenter.audioBeOccupiedToastTimerDisposable != null) {
                    presenter.audioBeOccupiedToastTimerDisposable!!.dispose()
                }
                TerminalLogger.info(
                    "MultiGuestV3GuestPresenter",
                    "audio is not occupied, change audio state to:" + MicState
                )
            }
        }
        TraceHelper.endSection("MultiGuestV3GuestPresenter@ae69.startAudioBeOccupiedDetectTimer\$1")
    }
}
