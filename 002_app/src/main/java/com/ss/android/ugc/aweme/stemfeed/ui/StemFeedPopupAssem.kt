/*
 * Decides which first-visit guide the stem feed shows and shows it. showGuidePopup reads two Keva
 * flags plus the caption, ad and language checks in shouldShowPopup, then either queues a
 * description popup through PopupManager, opens the compliance guide dialog, or tells
 * StemFeedPopupObserver at once that the popup step is done. The assem also hosts popups,
 * reporting its scene id, whether its fragment is created, and a PopupContext built on its
 * context. getKeva opens the Keva repository lazily, in one of two ways chosen by FeatureFlags52.
 */
package com.ss.android.ugc.aweme.stemfeed.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AppEventTracker
import app.ui.AwemeBubbleHelper
import app.ui.CaptionSettings
import app.ui.AdCheck
import app.ui.ComplianceCallback
import app.ui.DependencyResolver
import app.ui.FeatureFlags52
import app.ui.FragmentDelegate
import app.ui.FragmentFinder
import app.ui.LazyFactory
import app.ui.LifecycleAwareHost
import app.ui.PopupContext
import app.ui.PopupTag
import app.ui.StemFeedDescPopupTask
import app.ui.StemFeedPanelHolder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.stemfeed.panel.StemFeedFragmentPanel

class StemFeedPopupAssem : UIContentAssem(), LifecycleAwareHost, IStemPopupAssemAbility, AbilityProvider {
    private var kevaRepo: Keva? = null

    /**
     * Read once at construction; it fixes both whether kevaLazy exists and which branch getKeva
     * takes.
     */
    private val mode = FeatureFlags52.value
    private var fragmentPanel: StemFeedFragmentPanel? = null
    private val panelProvider = FragmentDelegate<StemFeedPanelHolder>(checkSupervisorPrepared(),
            DependencyResolver(this, StemFeedPanelHolder::class.java, null))
    private val kevaLazy  = if(mode < 0) LazyFactory.createLazy { Keva.getRepo("stem_keva_repo") } else null

    override fun isFragmentCreated(): Boolean {
        // False when no fragment is found for this assem.
        return (FragmentFinder.find(this)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED)
            ?: false)
    }

    override fun createPopup(): PopupContext? {
        // No popup context can be made before a context is attached.
        return context?.let {
            PopupContext(it, this, null)
        }
    }

    override fun getSceneId(): String {
        return "stem_feed"
    }

    override fun isPopupEnabled(): Boolean {
        return true
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    // Only the ability key with this hash is served by this assem
    override fun provideAbility(token: String): Ability? {
        if (token.hashCode() != -1715811374) {
            return null
        }
        return this
    }

    fun shouldShowPopup(): Boolean {
        // True only when the "popup_with_caption" flag is unset, AdCheck allows it, captions are
        // neither enabled nor requested, and the current language is not "en".
        return getKeva().getBoolean("popup_with_caption", false).not() && AdCheck.isAllowed() && CaptionSettings.get()
            .isCaptionEnabled().not() && CaptionSettings.get()
            .isCaptionRequested().not() && AwemeBubbleHelper.instance.currentLanguage() != "en"
    }

    override fun showGuidePopup(item: Aweme?) {
        val show = getKeva().getBoolean("intro_guide_show", false)
        val withCaption = getKeva().getBoolean("popup_with_caption", false)
        // Worked cases: with shouldShowPopup false, show false and withCaption false, the
        // description popup is queued; with shouldShowPopup true, a set withCaption sends control
        // to the observer branch whatever show holds.
        if (if (shouldShowPopup()) !withCaption else show.not() && !withCaption) {
            if (!shouldShowPopup()) {
                val observer = AbilityLocator.find(AbilityLocator.scopeOf(this), StemFeedPopupObserver::class.java, null)
                AppEventTracker.instance.recorder().record("stem_feed_desc_pop")
                // The event is recorded before the popup is queued under its tag, and the observer
                // found above, possibly null, goes into the task.
                PopupManager.addPopup(StemFeedDescPopupTask(this,
                        FragmentFinder.findActivity(this)?.supportFragmentManager, observer),
                        "stem_feed_desc_pop", PopupTag("stem_feed_desc_pop_pns_trigger"))
            } else {
                // If "intro_guide_show" is already set, the compliance dialog still opens, but
                // with this flag false.
                val shouldShowCompliance = show.not()
                if (shouldShowPopup()) {
                    ComplianceServiceProvider.service().showGuideDialog(FragmentFinder.findActivity(this),
                            ComplianceCallback(this, item), shouldShowCompliance, false)
                }
            }
        } else {
            // When no popup is shown, the observer is told right away that the popup step is done.
            AbilityLocator.find(AbilityLocator.scopeOf(this), StemFeedPopupObserver::class.java, null)?.onPopupDone()
        }
    }

    override fun onViewCreated(view: View) {
        fragmentPanel = panelProvider.value.panel
    }

    fun getKeva() : Keva {
        // With mode below zero the lazy holder was created, so the !! holds; otherwise the
        // repository is opened on the first call and cached in kevaRepo.
        return if(mode < 0) kevaLazy!!.value else kevaRepo ?: Keva.getRepo("stem_keva_repo").also {
            kevaRepo = it
        }
    }
}
