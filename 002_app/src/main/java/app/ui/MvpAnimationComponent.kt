/*
 * Shows and hides an MVP Lottie view that is inflated into the match widget's content container.
 * onLoad builds the view, hooks data-channel events with this component as owner and lets
 * VisibilityController apply the current state. The controller is built with callbacks to
 * show(null) and dismiss. show and dismiss both drop listeners and cancel the Lottie and animator
 * set before changing visibility, so no stale callback fires from an earlier run. onMvpLottieEnd
 * sends BattleMvpAnimationEndEvent and then calls the onFinish given to the constructor.
 */
package app.ui

import android.animation.AnimatorSet
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationEndEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationStartEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpStarAnimationStartEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class MvpAnimationComponent(val onFinish: () -> Unit): StateObject {
    private var container: ViewGroup? = null
    private var rootView: View? = null
    private var dataChannel: DataChannel? = null
    private var lottieView: LottieAnimationView? = null
    private var mvpStarView: MvpStarView? = null
    private var animatorSet: AnimatorSet? = null
    private val animationHelper = VisibilityController({ show(null) }, ::dismiss, TAG)

    companion object {
        private const val TAG = "MvpAnimationComponent"

        // Both service checks must pass; the link service is not asked when the match service
        // refuses.
        fun isMvpEnabled() = ServiceLocator.matchService().isMvpAnimationAllowed() &&
            ServiceLocator.linkService().isMvpAnimationSupported()
    }

    override fun onLoad(matchWidget: MatchBaseWidget) {
        dataChannel = matchWidget.dataChannel
        container = matchWidget.contentView?.findViewById(R.id.n20)
        // Inflated with no parent and not attached, then added to the container by hand. If
        // R.id.n20 is not found, container is null and the view is never shown.
        rootView = ViewUtils.inflate(ViewUtils.getLayoutInflater(matchWidget.context), R.layout.haf, null, false)
        mvpStarView = rootView?.findViewById(R.id.bzo)
        lottieView = rootView?.findViewById(R.id.ojg)
        lottieView?.removeAllAnimatorListeners()
        lottieView?.cancelAnimation()
        container?.addView(rootView)
        // Hardware rendering is used only on API 27 and above, because the test is strictly
        // greater than 26.
        if(Build.VERSION.SDK_INT>26) lottieView?.setRenderMode(RenderMode.HARDWARE)
        Logger.i(TAG, "MvpAnimation onLoad")
        dataChannel?.v53(
            BattleMvpAnimationStartEvent::class.java,
            this
        ) {
            show(it.battleState)
        }
        dataChannel?.v53(
            BattleMvpStarAnimationStartEvent::class.java,
            this
        ){
        }
        animationHelper.apply()
    }
    override fun onUnload() {
        Logger.d(TAG, "onUnload")
        // Passes the same owner object that onLoad gave to each v53 call.
        dataChannel?.s53(this)
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is EnlargedLayoutState) {
            // Only a running animation is cut short. It still ends through onMvpLottieEnd, so the
            // end event and onFinish fire as if it had completed.
            if (lottieView?.isAnimating == true) {
                Logger.w(TAG, "[Enlarge] cancel mvp animation on layout enlarge")
                lottieView?.cancelAnimation()
                animatorSet?.cancel()
                onMvpLottieEnd()
            }
        }
        // Runs for every event, not only for layout enlargement.
        animationHelper.apply()
    }

    override fun show(battleState: BattleState3?) {
        Logger.d(TAG, "show")
        lottieView?.removeAllAnimatorListeners()
        lottieView?.cancelAnimation()
        animationHelper.setVisibility(View.VISIBLE)
        lottieView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    fun onMvpLottieEnd() {
        Logger.d(TAG, "onMvpLottieEnd")
        dataChannel?.y53(BattleMvpAnimationEndEvent::class.java)
        onFinish()
    }

    override fun dismiss() {
        Logger.d(TAG, "dismiss")
        lottieView?.removeAllAnimatorListeners()
        lottieView?.cancelAnimation()
        // The drawable is cleared only when this setting is true; when the key is unset, the
        // default of true applies.
        if (SettingsManager.getBooleanValue(
                "live_match_settlement_lottie_clear_fix_enable",
                true
            )
        ) {
            lottieView?.let {
                it.cancelAnimation()
                it.setImageDrawable(null)
            }
        }
        lottieView?.let { ViewUtils.setVisibility(View.GONE, it) }
        animationHelper.setVisibility(View.GONE)
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    override fun onBattleInfoUpdated(battleInfo: BattleInfoResponse, scene: BattleInfoScene) {}
    override fun reset() {}
}
