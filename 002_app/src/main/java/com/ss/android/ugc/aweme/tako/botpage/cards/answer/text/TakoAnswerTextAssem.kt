/*
 * Binds a text answer card and, on each bind, decides whether three optional areas are shown: the
 * video generation progress, the suggestion list and the message footer. Each area is shown or
 * hidden by its own checks, and matching child assems are attached for it. All but the video area
 * are gated by TakoExperimentConfig.isFeatureEnabled(). The three lazy view fields are looked up
 * on first use and then cached, so they must not be read before the card's view exists.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.text

import android.view.View
import app.ui.AbilityLocator
import app.ui.ActionAssemSwitch
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AssemblerHelper
import app.ui.AvatarView
import app.ui.AnswerBindData
import app.ui.CheckableView
import app.ui.DisclaimerConfig
import app.ui.InteractionConfigUtils
import app.ui.MessageActionAssems
import app.ui.MessageFilter
import app.ui.TakoExperimentConfig
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.messagedisclaimer.TakoMessageDisclamerAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugAssem
import com.ss.android.ugc.aweme.tako.botpage.components.videogeneration.TakoVideoGenProgressAssem
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoAnswerTextAssem : TakoAnswerBaseAssem<AnswerBindData>() {
    /**
     * Cached after the first lookup, while getSugView uses the same id but searches again on every
     * call.
     */
    val sugContainerView: View? by lazy {
        getView().findViewById(R.id.blf)
    }
    val disclaimerView: View? by lazy {
        getView().findViewById(R.id.shd)
    }
    val videoGenView: View? by lazy {
        getView().findViewById(R.id.kch)
    }

    override fun getLayoutId(): Int = R.layout.ftk

    /**
     * The bubble is the container view supplied by the base class.
     */
    override fun getBubbleView(): AssemStateHolder? = getContainerView()

    override fun getSugView(): AvatarView? = getView().findViewById(R.id.blf)

    override fun getTipView(): CheckableView? = getView().findViewById(R.id.vqp)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Runs once after view creation, handing the constraint set to applyConstraints, which
        // this class does not override.
        AssemUtils.updateConstraints(this, null) { constraintSet ->
            applyConstraints(constraintSet)
        }
    }

    override fun onBind(data: AnswerBindData) {
        super.onBind(data)

        // The ability may be absent; the check below then treats video generation as not hidden.
        val ability = AbilityLocator.findAbility(
            AbilityLocator.getAbilityOwner(this),
            TakoChatUIAbility::class.java,
            null
        )

        // Example: with no ability and a videoGenCard present, null != true is true, so the area
        // is shown.
        if(ability?.isVideoGenHidden() != true && data.mixFeed?.videoGenCard != null) {
            videoGenView?.let { ViewVisibility.show(it) }
            // The area becomes visible even with the flag off, but the progress child assem is
            // attached only when the flag is on.
            if(TakoExperimentConfig.isFeatureEnabled()) {
                AssemUtils.addChildAssem(this, TakoVideoGenProgressAssem::class, true, null)
            }
        } else {
            videoGenView?.let { ViewVisibility.hide(it) }
        }

        // With the flag off, this block is skipped and the suggestion container keeps whatever
        // visibility it had before.
        if(TakoExperimentConfig.isFeatureEnabled()) {
            val sugModel = data.answer.sug
            // All three must hold: a non-empty list, not yet clicked, and show type 2. A clicked
            // suggestion hides the container.
            if(sugModel.sugList.isNotEmpty() && !sugModel.isClick && sugModel.sugShowType == 2) {
                sugContainerView?.let { ViewVisibility.show(it) }
                AssemUtils.addChildAssem(this, TakoContainerSugAssem::class, true, null)
            } else {
                sugContainerView?.let { ViewVisibility.hide(it) }
            }
        }

        // The footer appears when the server flags ask for it and the message is not drawn in the
        // compact theme.
        if(TakoExperimentConfig.isFeatureEnabled()) {
            val serverMessage = data.serverMessage
            if(serverMessage.messageFlags.showFooter &&
                !InteractionConfigUtils.isCompactTheme(AbilityLocator.getAbilityOwner(this), serverMessage.message)
            ) {
                disclaimerView?.let { ViewVisibility.show(it) }
                // This extra action assem depends on its own switch; MessageActionAssems is
                // attached whenever the footer is shown.
                if(ActionAssemSwitch.isEnabled()) {
                    AssemUtils.addChildAssem(this, AssemblerHelper.getAssemClass(), true, null)
                }

                AssemUtils.addChildAssem(this, MessageActionAssems.getAssemClass(), true, null)
            } else {
                disclaimerView?.let { ViewVisibility.hide(it) }
            }
        }

        // The disclaimer assem is added only when all four checks pass; there is no else branch,
        // so nothing is hidden here.
        if(
            TakoExperimentConfig.isFeatureEnabled() &&
            DisclaimerConfig.isEnabled() &&
            data.serverMessage.messageFlags.showDisclaimer &&
            MessageFilter.shouldShowDisclaimer(data.serverMessage.message)
        ) {
            AssemUtils.addChildAssem(this, TakoMessageDisclamerAssem::class, true, null)
        }
    }
}
