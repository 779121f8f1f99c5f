/*
 * Shows a microphone-occupied toast to a guest and reports it, choosing in-live or preview wording
 * from the room type. The accepted value `t` is never read, and the work sits between a begin/end
 * trace pair under one label.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter

class AudioOccupiedToastTask<T>(val presenter: MultiGuestV3GuestPresenter) : AcceptCallback<T> {
    override fun accept(t: T) {
        TraceLogger.beginTrace("MultiGuestV3GuestPresenter@ae69.startAudioBeOccupiedToastTimer\$1")
        val liveVideoClient = presenter.getLiveVideoClient()
        // `getCertStatus()` is compared with `true`, so a null result counts as not certified and
        // no toast or report happens; a backgrounded presenter also shows nothing.
        if (liveVideoClient != null && liveVideoClient.getCertStatus() == true && !presenter.isEnterBackground) {
            Logger.info("MultiGuestV3GuestPresenter", "audio is occupied, show toast")
            // Room type 5 picks the in-live toast with its event and source keys; any other room
            // type falls to the preview pair.
            if (ChannelIdProvider.getRoomType(ServiceLocator.getAppContext()) == 5) {
                ToastUtils.showToast(R.string.pm_live_preview_mic_toast_in_live)
                MicOccupiedToastReporter.reportMicOccupiedToast(
                    "pm_mic_occupy_during_live_toast",
                    "guest_connection"
                )
            } else {
                ToastUtils.showToast(R.string.pm_live_preview_mic_toast)
                MicOccupiedToastReporter.reportMicOccupiedToast(
                    "pm_mic_occupy_before_live_guest_toast",
                    "guest_connection_preview_pannel"
                )
            }
        }
        TraceLogger.endTrace("MultiGuestV3GuestPresenter@ae69.startAudioBeOccupiedToastTimer\$1")
    }
}
