/*
 * Supplies a panel view hosted in the load-more container of the feed fragment ability resolved
 * for this component. FeatureFlags9.abilityMode picks how that ability is obtained: a negative
 * mode reads it through lazyAbility, any other mode resolves it on first need and keeps it in
 * feedAbility. createPanelView returns null when the fragment, the ability or the fragment's
 * context is missing, and builds the panel at most once, later calls returning the stored
 * panelView.
 */
package com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.detail

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.pagestate.PageStateCommonComponent
import common.Ability2
import common.AbilityLocator
import common.AbilityResolver
import common.FeatureFlags9
import common.LazyFactory
import common.LazyValue
import common.PanelBuilderFactory
import common.PanelView
import common.ViewUtils

open class DetailPageStateImp : PageStateCommonComponent() {

    /**
     * Read once at construction, so a later flag change only affects components created
     * afterwards.
     */
    val abilityMode = FeatureFlags9.abilityMode

    // Resolved lazily only when the mode is negative; otherwise cached in feedAbility
    val lazyAbility: LazyValue<*>? = if (abilityMode < 0) {
        LazyFactory.create { AbilityResolver.resolve(AbilityLocator.locate(this)) }
    } else null

    var feedAbility: IFeedFragmentAbility? = null
    override fun createPanelView(): PanelView? {
        val fragment = panelContext.fragment ?: return null

        // For example, mode -1 goes through lazyAbility and mode 0 through feedAbility; either
        // path ends the call with null when no ability resolves.
        if (abilityMode < 0) {
            lazyAbility?.value ?: return null
        } else {
            if (feedAbility == null) {
                feedAbility = AbilityResolver.resolve(AbilityLocator.locate(this)) ?: return null
            }
        }

        if (panelView == null) {
            // Without a context no panel is built, and panelView stays null, so the next call
            // tries again.
            val ctx = fragment.context ?: return null
            val panel = PanelView(ctx, null).also {
                // The panel starts hidden, so attaching it shows nothing yet.
                ViewUtils.visibleOrGone(
                    it,
                    View.GONE
                )
            }
            this.panelView = panel
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            if (abilityMode < 0) {
                (lazyAbility?.value as IFeedFragmentAbility?)?.provideLoadMoreAbility()?.addView(panel, lp)
            } else {
                val ability = feedAbility ?: AbilityResolver.resolve(
                    AbilityLocator.locate(this)
                ).also { feedAbility = it }
                ability?.provideLoadMoreAbility()?.addView(panel, lp)
            }
            panel.setBuilder(PanelBuilderFactory.create(fragment.activity))
            // Colour 0 is fully transparent, so the panel does not paint over what lies behind it.
            panel.setBackgroundColor(0)
        }
        return panelView
    }

    override fun provideAbility(cls: String): Ability2? {
        // Only the hash of the requested key is compared
        if (cls.hashCode() != -721105229) {
            return null
        }
        return this
    }
}
