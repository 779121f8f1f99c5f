/*
 * Maps each live-state value onto the host panel's controls: status text and background, the
 * pause, go-live and highlight buttons, the audience list, the pause, message and
 * picture-in-picture views, and a duration timer. Each handled state sets most of the same views,
 * so the panel reaches a known layout whatever state came before. The timer is started only by
 * CONNECTED and removed from the panel's disposables by RESUMING, PAUSE and END, with
 * panel.timerStarted as the shared flag.
 */
package app.ui

import Y.CallbackDispatcher5
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * Implemented as a plain function of LiveState4, so it can be passed wherever such a callback is
 * taken.
 */
class LiveStateHandler(val panel: HostView3) : Function1<LiveState4, Unit> {
    override fun invoke(liveState: LiveState4): Unit {
        when (liveState) {
            // START shows the pause button but disables it, and enables highlights; the timer is
            // not started here, only in CONNECTED.
            LiveState4.STATE_START -> {
                panel.statusFromXml.text = ResourceUtils.getString(2131843884)
                panel.statusFromXml.setBackground(ResourceUtils.getDrawable(R.drawable.e2n))
                ViewVisibility.setVisibility(0, panel.liveTimeFromXml)
                if (panel.countDownView != null) ViewHider2.hide(panel.countDownView)

                // The message view is shown only when the panel is not minimized; in every handled
                // state a minimized panel leaves it as it was.
                if (!panel.isMinimized()) {
                    if (panel.msgView != null) ViewVisibility.setVisibility(0, panel.msgView)
                }

                ViewVisibility.setVisibility(0, panel.btnPauseFromXml)
                panel.disableButton(panel.btnPauseFromXml, true)
                panel.btnPauseFromXml.setSelected(false)

                ViewHider2.hide(panel.btnGoLiveFromXml)
                panel.enableButton(panel.btnHighlightFromXml, true)

                ViewVisibility.setVisibility(0, panel.rvTopOnlineAudienceFromXml)
                if (panel.pauseView != null) ViewHider2.hide(panel.pauseView)

                if (panel.pipView != null) ViewVisibility.setVisibility(0, panel.pipView)
            }
            LiveState4.STATE_CONNECTED -> {
                panel.statusFromXml.text = ResourceUtils.getString(2131843880)
                panel.statusFromXml.setBackground(ResourceUtils.getDrawable(R.drawable.e2k))

                // The flag keeps repeated CONNECTED events from stacking timers; the subscription
                // is kept in timerDisposable so the pausing and ending states can remove it, and
                // in disposables with the panel's other subscriptions.
                if (!panel.timerStarted) {
                    panel.timerStarted = true
                    val sub = Observable5.interval(0L, 1L, TimeUnit.SECONDS).observeOn(ResponseMapper()).subscribe(
                        CallbackDispatcher5(panel, 143)
                    )
                    panel.timerDisposable = sub
                    panel.disposables.add(sub)
                }

                ViewVisibility.setVisibility(0, panel.liveTimeFromXml)
                if (panel.countDownView != null) ViewHider2.hide(panel.countDownView)

                if (!panel.isMinimized()) {
                    if (panel.msgView != null) ViewVisibility.setVisibility(0, panel.msgView)
                }

                ViewVisibility.setVisibility(0, panel.btnPauseFromXml)
                panel.enableButton(panel.btnPauseFromXml, true)
                panel.btnPauseFromXml.setSelected(false)

                ViewHider2.hide(panel.btnGoLiveFromXml)
                panel.enableButton(panel.btnHighlightFromXml, true)

                ViewVisibility.setVisibility(0, panel.rvTopOnlineAudienceFromXml)
                if (panel.pauseView != null) ViewHider2.hide(panel.pauseView)

                // The mute channel's value counts as muted only when it is exactly true, so a null
                // value is shown as unmuted.
                panel.onMute(
                    MuteMicStatusMapper.fromMuted(panel.dataChannel.Rk0(MuteMicChannel::class.java) == true),
                    false
                )
                // The setting's value must be a Number for this cast; a fractional value is
                // truncated by toInt, e.g. 2.9 becomes 2.
                panel.applyHighlightCommentDuration((AppSettings2.highlightCommentDuration.value as Number).toInt())

                if (panel.pipView != null) ViewVisibility.setVisibility(0, panel.pipView)
            }
            // RESUMING shares PAUSE's status text and background and stops the timer, but neither
            // enables nor disables the pause button, so the button keeps whatever state it had;
            // the audience list is also left untouched.
            LiveState4.STATE_RESUMING -> {
                panel.statusFromXml.text = ResourceUtils.getString(2131843883)
                panel.statusFromXml.setBackground(ResourceUtils.getDrawable(R.drawable.e2n))
                panel.timerStarted = false
                if (panel.timerDisposable != null) panel.disposables.remove(panel.timerDisposable)

                ViewVisibility.setVisibility(0, panel.liveTimeFromXml)
                if (panel.countDownView != null) ViewHider2.hide(panel.countDownView)

                if (!panel.isMinimized()) {
                    if (panel.msgView != null) ViewVisibility.setVisibility(0, panel.msgView)
                }

                ViewVisibility.setVisibility(0, panel.btnPauseFromXml)
                panel.btnPauseFromXml.setSelected(false)

                ViewHider2.hide(panel.btnGoLiveFromXml)
                panel.disableButton(panel.btnHighlightFromXml, true)

                if (panel.pauseView != null) ViewHider2.hide(panel.pauseView)

                if (panel.pipView != null) ViewVisibility.setVisibility(0, panel.pipView)
            }
            // PAUSE is the only state that selects the pause button, shows the pause view when not
            // minimized, and hides the picture-in-picture view.
            LiveState4.STATE_PAUSE -> {
                panel.statusFromXml.text = ResourceUtils.getString(2131843883)
                panel.statusFromXml.setBackground(ResourceUtils.getDrawable(R.drawable.e2n))
                panel.timerStarted = false
                if (panel.timerDisposable != null) panel.disposables.remove(panel.timerDisposable)

                ViewVisibility.setVisibility(0, panel.liveTimeFromXml)
                if (panel.countDownView != null) ViewHider2.hide(panel.countDownView)

                if (!panel.isMinimized()) {
                    if (panel.msgView != null) ViewVisibility.setVisibility(0, panel.msgView)
                }

                ViewVisibility.setVisibility(0, panel.btnPauseFromXml)
                panel.btnPauseFromXml.setSelected(true)

                ViewHider2.hide(panel.btnGoLiveFromXml)
                panel.disableButton(panel.btnHighlightFromXml, true)

                if (!panel.isMinimized()) {
                    if (panel.pauseView != null) ViewVisibility.setVisibility(0, panel.pauseView)
                }

                if (panel.pipView != null) ViewHider2.hide(panel.pipView)
            }
            // END disables both the pause and highlight buttons but still shows the
            // picture-in-picture view.
            LiveState4.STATE_END -> {
                panel.statusFromXml.text = ResourceUtils.getString(2131843879)
                panel.statusFromXml.setBackground(ResourceUtils.getDrawable(R.drawable.e2l))
                panel.timerStarted = false
                if (panel.timerDisposable != null) panel.disposables.remove(panel.timerDisposable)

                ViewVisibility.setVisibility(0, panel.liveTimeFromXml)
                if (panel.countDownView != null) ViewHider2.hide(panel.countDownView)

                if (!panel.isMinimized()) {
                    if (panel.msgView != null) ViewVisibility.setVisibility(0, panel.msgView)
                }

                ViewVisibility.setVisibility(0, panel.btnPauseFromXml)
                panel.disableButton(panel.btnPauseFromXml, true)
                panel.btnPauseFromXml.setSelected(false)

                ViewHider2.hide(panel.btnGoLiveFromXml)
                panel.disableButton(panel.btnHighlightFromXml, true)

                // The audience list gets 4 here, while START and CONNECTED pass 0 and RESUMING and
                // PAUSE leave it unchanged.
                ViewVisibility.setVisibility(4, panel.rvTopOnlineAudienceFromXml)
                if (panel.pauseView != null) ViewHider2.hide(panel.pauseView)

                if (panel.pipView != null) ViewVisibility.setVisibility(0, panel.pipView)
            }
            else -> {}
        }
    }
}
