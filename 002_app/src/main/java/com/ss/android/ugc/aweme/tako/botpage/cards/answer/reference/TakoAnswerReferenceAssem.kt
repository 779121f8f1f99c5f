/*
 * Decides, for each answer state, which sections of an answer card are visible and which child
 * assems are bound into them. onViewCreated subscribes onBind to state updates. Each onBind first
 * lets the base class bind. It then either shows only the deep-think section, when the answer gate
 * is on and state is 5, or toggles the deep-think, reference, summary, video and product sections
 * from the state's fields. Retry and disclaimer handling run after either branch, and only while
 * the experiment flag is on.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.reference

import android.view.View
import app.ui.AbilityLocator
import app.ui.AnswerCardState
import app.ui.AnswerFeatureGate
import app.ui.ActionType15
import app.ui.AssemblerHelper
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.CardTypeFactory
import app.ui.CheckableView2
import app.ui.DisclaimerConfig
import app.ui.FeatureFlags126
import app.ui.FeedUtils
import app.ui.InteractionConfigUtils
import app.ui.LazyFactory
import app.ui.NewThinkingPanelFlag
import app.ui.StringUtils4
import app.ui.TakoExperimentConfig
import app.ui.ViewVisibility4
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.messagedisclaimer.TakoMessageDisclamerAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.aweme.tako.botpage.components.product.TakoProductListAssem
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem
import online.lihon.tiktok.R

class TakoAnswerReferenceAssem :
    TakoAnswerBaseAssem<AnswerCardState>() {
    /**
     * Each section view is looked up in contentView on first access and then cached. A missing id
     * yields null, and that null is passed straight to the visibility helpers.
     */
    val deepThinkView by LazyFactory.create<View?> { contentView.findViewById(R.id.b1v) }

    val referenceView by LazyFactory.create<View?> { contentView.findViewById(R.id.cex) }
    val summaryView by LazyFactory.create<View?> { contentView.findViewById(R.id.gq9) }
    val videoView by LazyFactory.create<View?> { contentView.findViewById(R.id.es_) }
    val productView by LazyFactory.create<View?> { contentView.findViewById(R.id.dsi) }
    val retryView by LazyFactory.create<View?> { contentView.findViewById(R.id.rl_) }
    override fun onBind(data: AnswerCardState) {
        super.onBind(data)
        // state 5: only the deep-think section is shown
        if (AnswerFeatureGate.isEnabled && data.state == 5) {
            // Child assems are bound only under the experiment flag, but the visibility changes
            // below happen either way.
            if (TakoExperimentConfig.isFeatureEnabled) {
                AssemUtils.bindAssem(this, TakoDeepThinkAssem::class, true, null)
            }
            ViewVisibility4.show(deepThinkView)
            ViewVisibility4.hide(referenceView)
            ViewVisibility4.hide(summaryView)
            ViewVisibility4.hide(videoView)
            ViewVisibility4.hide(productView)
        } else {
            if (!data.text.isNullOrEmpty()) {
                // Unlike the state-5 branch, deep think is also bound here when the answer gate is
                // off, as long as the text is non-empty.
                if (TakoExperimentConfig.isFeatureEnabled || !AnswerFeatureGate.isEnabled) {
                    AssemUtils.bindAssem(this, TakoDeepThinkAssem::class, true, null)
                }
                ViewVisibility4.show(deepThinkView)
            } else {
                ViewVisibility4.hide(deepThinkView)
            }

            // With the new thinking panel on and referenceFlag set, the reference section shows
            // even without sources or text. Otherwise it needs both non-empty sources and
            // non-empty text; for example, two sources with empty text hide it.
            val isNewIcon = NewThinkingPanelFlag.isEnabled && data.referenceFlag

            if (isNewIcon) {
                if (TakoExperimentConfig.isFeatureEnabled) {
                    AssemUtils.bindAssem(this, TakoReferenceAssem::class, true, null)
                }
                ViewVisibility4.show(referenceView)
            } else if (!data.sources.isNullOrEmpty() && !StringUtils4.isEmpty(data.text)) {
                if (TakoExperimentConfig.isFeatureEnabled) {
                    AssemUtils.bindAssem(this, TakoReferenceAssem::class, true, null)
                }
                ViewVisibility4.show(referenceView)
            } else {
                ViewVisibility4.hide(referenceView)
            }

            // A null summary and an empty one both hide the summary section.
            if (data.summary.isNullOrEmpty()) {
                ViewVisibility4.hide(summaryView)
            } else {
                ViewVisibility4.show(summaryView)
            }

            if (data.videos.isNullOrEmpty()) {
                ViewVisibility4.hide(videoView)
            } else {
                if (TakoExperimentConfig.isFeatureEnabled) {
                    AssemUtils.bindAssem(this, CardTypeFactory.getVideoAssemClass(null), true, null)
                }
                ViewVisibility4.show(videoView)
            }

            // A null productInfo, null items or an empty item list all hide the product section.
            if (data.productInfo?.items?.isNotEmpty() == true) {
                if (TakoExperimentConfig.isFeatureEnabled) {
                    AssemUtils.bindAssem(
                        this,
                        TakoProductListAssem::class,
                        true,
                        null
                    )
                }
                ViewVisibility4.show(productView)
            } else {
                ViewVisibility4.hide(productView)
            }
        }

        // retry state
        if (TakoExperimentConfig.isFeatureEnabled) {
            // Retry shows only when the server flags it and the host reports the message as not
            // interactive. The retry assem needs the retry feature flag as well, while the
            // ActionType15 component is bound whenever the retry view is shown.
            if (data.serverMessage.configFlags.showRetry
                && !InteractionConfigUtils.isMessageInteractive(
                    AbilityLocator.getHost(this),
                    data.serverMessage.message
                )
            ) {
                retryView?.let { ViewVisibility4.show(it) }

                if (FeatureFlags126.isRetryEnabled()) {
                    AssemUtils.bindAssem(this, AssemblerHelper.getRetryAssemClass(), true, null)
                }
                AssemUtils.bindAssem(
                    this, ActionType15.componentClass, true, null
                )
            } else {
                retryView?.let { ViewVisibility4.hide(it) }
            }
        }

        // disclaimer
        if (TakoExperimentConfig.isFeatureEnabled) {
            // All three checks must pass: the disclaimer config, the message's showDisclaimer flag
            // and the feed check on the message text.
            if (DisclaimerConfig.isEnabled && data.serverMessage.configFlags.showDisclaimer &&
                FeedUtils.shouldShowDisclaimer(data.serverMessage.message)
            ) {
                AssemUtils.bindAssem(
                    this,
                    TakoMessageDisclamerAssem::class,
                    true,
                    null
                )
            }
        }
    }

    override fun getTitleView(): AvatarView3? {
        return contentView.findViewById<View>(R.id.blf) as AvatarView3?
    }

    override fun getBodyView(): CheckableView2? {
        return contentView.findViewById<View>(R.id.vqp) as CheckableView2?
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.subscribe(this, null, ::onBind)
    }

    override fun getLayoutRes(): Int = R.layout.ftk

    override val bubbleView: AssemStateHolder
        get() {
            return containerView
        }
}
