/*
 * Reacts to self-side hammer states: records whether the effect is running, toasts while linked,
 * and on NORMAL clears self items, disables the self side and replaces the state with an empty
 * MatchHammerState.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel

/**
 * MatchItemSelfHammerObserver
 *
 * 接收己方击锤特效状态的回调。
 */
class MatchItemSelfHammerObserver(private val viewModel: MatchHammerViewModel) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        Logger.info("MatchItemHammerVM", "receive self hammer state = $state")
        // Any state other than EFFECTING, including null, counts as not effecting.
        viewModel.selfEffecting = (state == EffectState.EFFECTING)
        if (ServiceLocator18.interact().isLinkEnabled() && ServiceLocator18.battle().isLinkActive()) {
            ToastUtils.showText(2131853475)
        }
        if (state == EffectState.NORMAL) {
            viewModel.selfItems.clear()
            viewModel.selfEnabled = false
            viewModel.setState { MatchHammerState() }
            viewModel.logState("self effect expired")
        }
    }
}
