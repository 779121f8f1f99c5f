/*
 * Sets up one answer card's view once it is created, on top of the base setup. It looks up two
 * abilities to learn whether an active-fragment ("magic") process or an immerse process is
 * running, and passes both flags to the reply-button update. When the experiment is on and either
 * flag is set, it also changes the padding of one view. It then starts a coroutine that attaches a
 * throttled click handler to the edit view, which asks the view model whether an edit may start.
 * The getters give the base class the avatar, edit and bubble views from this card's layout.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.introduction

import common.AbilityLocator
import common.AssemCoroutines
import app.ui.AssemStateHolder
import common.AvatarView
import app.ui.BubbleView
import common.CardPadding
import common.CheckableView
import common.ExperimentHelper
import app.ui.RtlUtils
import common.StringResolver
import app.ui.TakoCarryBindData

import android.view.View

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

import online.lihon.tiktok.R

class TakoCarryActionIntroductionAssem : TakoAnswerBaseAssem<TakoCarryBindData>() {
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A missing ability or a null answer counts as false, so the card then takes the plain
        // layout path.
        val withMagicProcess = AbilityLocator.findAbility(
            AbilityLocator.getAbilityContext(this), ITakoContextAbility::class.java, null
        )?.hasActiveFragment() ?: false
        val withImmerseProcess = AbilityLocator.findAbility(
            AbilityLocator.getAbilityContext(this), TakoChatUIAbility::class.java, null
        )?.isImmerseProcess() ?: false
        StringResolver.updateReplyButton(view.findViewById(R.id.irb), withMagicProcess, withImmerseProcess)
        if (ExperimentHelper.isEnabled() && (withMagicProcess || withImmerseProcess)) {
            RtlUtils.updatePaddingRelative(
                view.findViewById(R.id.f3u),
                CardPadding.value(),
                null,
                CardPadding.value(),
                null,
                false,
                26
            )
        }
        // The edit view found here has the same id that getEditView returns, so the base class and
        // this handler act on one view; clicks are throttled with 600.
        AssemCoroutines.launch(this, null) {
            //click on edit
            getView()?.findViewById<View>(R.id.vqp)?.throttleClick(600) {
                getData()?.takoViewModel()?.dispatch {
                    // While processing is at START, or a reply is in progress, the click only
                    // shows a toast and does not reach onEditClick.
                    if (processingStatus == TakoPageProcessingStatus.START) {
                        toast("再等一会哦～")
                        return@dispatch
                    }
                    if (isReplying) {
                        toast("再等一会哦～")
                    } else {
                        // The data is read again at click time, not at setup time; if it is null
                        // by then, the click does nothing.
                        it.onEditClick(getData() ?: return@dispatch)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ftn
    }


    override fun getAvatarView(): AvatarView {
        return getView().findViewById<AvatarView>(R.id.blf)
    }

    override fun getEditView(): CheckableView {
        return getView().findViewById<CheckableView>(R.id.vqp)
    }

    override fun getBubbleView(): AssemStateHolder {
        return getView().findViewById<BubbleView>(R.id.f4a)
    }
}
