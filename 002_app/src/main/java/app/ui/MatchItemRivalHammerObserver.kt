/*
 * Reacts to rival-side hammer states: records whether the rival effect is running, shows a toast
 * while link and battle link are active, and on NORMAL clears rival data and empties the hammer
 * state.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel

/**
 * MatchItemRivalHammerObserver
 *
 * 接收对手方击锤特效状态的回调。
 */
class MatchItemRivalHammerObserver(private val viewModel: MatchHammerViewModel) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        Logger.info("MatchItemHammerVM", "receive rival hammer state = $state")
        viewModel.rivalEffecting = (state == EffectState.EFFECTING)
        if (ServiceLocator18.interact().isLinkEnabled() && ServiceLocator18.battle().isLinkActive()) {
            ToastUtils.showText(2131853475)
        }
        if (state == EffectState.NORMAL) {
            // Unlike the self-side observer, the rival reset also calls resetEffect.
            viewModel.resetEffect()
            viewModel.rivalItems.clear()
            viewModel.rivalEnabled = false
            viewModel.setState { MatchHammerState() }
            viewModel.logState("rival effect expired")
        }
    }
}
