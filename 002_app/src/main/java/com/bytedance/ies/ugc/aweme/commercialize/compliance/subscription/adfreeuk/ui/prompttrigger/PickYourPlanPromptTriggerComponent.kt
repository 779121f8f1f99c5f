/*
 * Shows the pick-your-plan popup in the feed as the user pages through videos, counting each
 * distinct video once. The component registers itself as a page-change listener after the parent
 * view is created. It unregisters on destroy, or as soon as PromptState.done is set. All progress
 * lives in the shared PromptState. Each page selection is routed to one of three phases: retrying
 * a pending personalization update, the first prompt at a configured feed index, or limited
 * re-prompts while the plan page stays non-skippable.
 */
package com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.prompttrigger

import app.ui.ActivityTracker
import app.ui.ContextUtils
import app.FeatureGate
import app.FragmentUtils
import app.LazyFactory
import app.LazyMode
import app.LazyValue
import app.LifecycleBinder
import app.ModeLazyValue
import app.ui.OnPageChangeListener
import app.PageInfo
import app.ui.PickYourPlanPrompt
import app.ui.PopupTag
import app.ui.PromptState
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationViewModel
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent

class PickYourPlanPromptTriggerComponent : BasePanelComponent(), OnPageChangeListener {

    /**
     * Resolved lazily from the context and may be null, so every use goes through safe calls. With
     * the feature gate on, it uses publication mode and is bound to this component's lifecycle
     * through LifecycleBinder; otherwise it is a plain lazy.
     */
    @JvmField
    val platformAbilityLazy: LazyValue<IFeedPanelPlatformAbility?> =
        if (FeatureGate.isEnabled()) {
            ModeLazyValue(LazyMode.PUBLICATION, {
                context.getFeedPanelPlatformAbility()
            }, null).apply {
                LifecycleBinder.bindByProvider(this@PickYourPlanPromptTriggerComponent, this)
            }
        } else {
            LazyFactory.lazy {
                context.getFeedPanelPlatformAbility()
            }
        }

    /**
     * Undoes the registration made in onParentViewCreated; onPageSelected may already have removed
     * the listener once the flow finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        platformAbilityLazy.value?.viewPagerAbility?.removeOnPageChangeListener(this)
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        platformAbilityLazy.value?.viewPagerAbility?.addOnPageChangeListener(this)

    }

    override fun onPageSelected(position: Int) {
        if (!ContextUtils.canShowPrompt(panelContext)) return
        // Without a host activity no popup can be attached, so the selection is ignored entirely,
        // including the cleanup at the end.
        val hostActivity = ActivityTracker.currentRef()?.activity()?.let { FragmentUtils.hostOf(it) } ?: return
        val aid = platformAbilityLazy.value?.currentAweme?.aid

        if (!PromptState.done) {
            val initialCount = PromptState.initialCount
            // A non-null initialCount means a personalization update is still pending, and it
            // takes priority over counting videos.
            if (initialCount != null) {
                val promptedOn = initialCount
                // A pending personalization update is retried while attempts remain.
                if (PromptState.remainingCount <= 0) {
                    PromptState.done = true
                } else {
                    // Each page selection uses up one attempt. The update is sent only when the
                    // subscription status is 0, and PromptState.reset() follows it.
                    PromptState.remainingCount--
                    val subscription = PromptState.subscription()
                    if (subscription?.subscriptionStatus == 0) {
                        PersonalizationViewModel().updatePersonalization(promptedOn)
                        PromptState.reset()
                    }
                }
            } else if (aid != null && PromptState.shownAwemeIds.add(aid)) {
                PromptState.shownCount++
                val currentCount = PromptState.shownCount
                if (!PromptState.rePromptStarted) {
                    val subscription = PromptState.subscription()
                    val showIdxInFeed = subscription?.pickYourAdPlanPage?.showIdxInFeed
                    // The prompt appears once the feed reaches the configured video index (at least 1).
                    val prepromptTrigger = if (showIdxInFeed == null || showIdxInFeed < 1) 1 else showIdxInFeed
                    // Example: showIdxInFeed 3 gives a trigger of 3, so the prompt shows on the
                    // third distinct video; null, 0 or a negative value gives 1, showing it on the
                    // first.
                    if (currentCount >= prepromptTrigger) {
                        PromptState.rePromptStarted = true
                        PromptState.popupShown = true
                        PopupManager.show(
                            PickYourPlanPrompt(hostActivity),
                            PopupTag("privacy_and_compliance_tiktok_adfree_pick_your_plan"),
                        )
                        // After the first prompt the flow ends unless the experiment is on and the
                        // subscription's plan page is present with isSkippable exactly false. Only
                        // then does the re-prompt phase stay armed.
                        if (PromptState.experimentLazy.value.enable) {
                            val latestSubscription = PromptState.subscription()
                            if (latestSubscription != null) {
                                val pickYourAdPlanPage = latestSubscription.pickYourAdPlanPage
                                if (pickYourAdPlanPage == null || pickYourAdPlanPage.isSkippable != false) {
                                    PromptState.done = true
                                }
                            } else {
                                PromptState.done = true
                            }
                        } else {
                            PromptState.done = true
                        }
                    }
                } else {
                    val subscription = PromptState.subscription()
                    // Re-prompting continues only while the experiment is on, the subscription
                    // status is 0 and the plan page is still non-skippable; any other state marks
                    // the flow done.
                    if (PromptState.experimentLazy.value.enable && subscription != null && subscription.subscriptionStatus == 0 && subscription.pickYourAdPlanPage?.isSkippable == false) {
                        if (PromptState.resetPending) {
                            PromptState.reset()
                        } else if (!PromptState.popupShown) {
                            val fm = hostActivity.supportFragmentManager
                            val isShowing = fm.findFragmentByTag("NotificationPromptManager") != null
                            if (!isShowing) {
                                // Example: with maxRePromptCount 2, re-prompts show while
                                // rePromptCount is 0 and 1, and the next eligible selection sets
                                // done instead.
                                if (PromptState.rePromptCount >= PromptState.experimentLazy.value.maxRePromptCount) {
                                    PromptState.done = true
                                } else {
                                    PromptState.rePromptCount++
                                    PromptState.popupShown = true
                                    PopupManager.show(
                                        PickYourPlanPrompt(hostActivity),
                                        PopupTag("privacy_and_compliance_tiktok_adfree_pick_your_plan"),
                                    )
                                }
                            }
                        }
                    } else {
                        PromptState.done = true
                    }
                }
            }
        }

        // Once done, the listener is removed at once, so later page changes no longer run this
        // logic.
        if (PromptState.done) {
            platformAbilityLazy.value?.viewPagerAbility?.removeOnPageChangeListener(this)
        }
    }

    /**
     * The remaining OnPageChangeListener callbacks are not needed and are left empty.
     */
    override fun onPageUnSelected(pageInfo: PageInfo) {}

    override fun onPageSelected(position: Int, flag: Boolean) {}
    override fun onBeforePageChange() {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onScrollToItemStart(position: Int) {}
    override fun onScrollToItemStart(position: Int, flag: Boolean) {}
}
