/*
 * Shows or hides its host view depending on whether the bound video params pass validation, and on
 * valid binds registers itself with the interact-area ability found in its own scope. How that
 * ability is found depends on configLevel: negative values go through the lazily created lookup,
 * others look it up on the first valid bind and keep it in interactAbility. The base class's
 * onBind runs after either branch. The component config passes the current data, as video params,
 * to a hot-zone reporter and a log-extra mapper.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.playnext

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityLocator
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.FeatureFlags9
import app.ui.HotZoneReporter
import app.ui.LazyFactory
import app.ui.ParamsValidator
import app.ui.SeriesLogExtraMapper
import app.ui.ViewVisibility3
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

class AutoPlayNextPersistentAssem : AutoPlayNextAssem(), ComponentPriorityProtocol {

    val configLevel = FeatureFlags9.abilityLookupMode
    var interactAbility: InteractAreaCommonAbility? = null
    // Negative mode resolves the ability lazily once; otherwise it is looked up and cached on bind
    val lazyAbility = if (configLevel < 0) {
        LazyFactory.create {
            AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                InteractAreaCommonAbility::class.java,
                null
            )
        }
    } else {
        null
    }

    override fun getRootView(): View = assemView()

    override fun createComponentConfig(): AbilityConfig {
        // When apiComponent or its data is null, both the reporter and the mapper receive null
        // params.
        val params = apiComponent?.data as VideoItemParams?
        return AbilityConfig(HotZoneReporter(params), SeriesLogExtraMapper(params))
    }

    override fun onBind(videoItemParams: VideoItemParams?) {
        if (ParamsValidator.isValid(videoItemParams)) {
            ViewVisibility3.show(hostView())
            val ability = if (configLevel < 0) {
                lazyAbility?.value
            } else {
                // If the lookup returns null, interactAbility stays null, so the next valid bind
                // tries the lookup again.
                interactAbility ?: AbilityLocator.find(
                    AbilityLocator.scopeOf(this),
                    InteractAreaCommonAbility::class.java,
                    null
                ).also { interactAbility = it }
            }
            // Registration repeats on every valid bind, with whichever ability was resolved.
            ability?.registerComponent(this)
        } else {
            ViewVisibility3.hide(hostView())
        }
        // Runs for both valid and invalid params, after the visibility has been set.
        super.onBind(videoItemParams)
    }

    override fun assemKey() = AssemKeyResolver.resolve(this)
    override fun getTabSlot(): AdapterSpec? = null
    override fun getInnerSlot(): AbilityHolder3? = null
    override fun getDataSource(): AbilityHolder2? = null
    override fun isCancelable() = false

    /**
     * The name is a fixed string, isHidden and isEnabledInFeed always return false, and
     * setVisibleFlag ignores its argument.
     */
    override fun getAssemName() = "left_container_auto_play_next"
    override fun isHidden() = false
    override fun setVisibleFlag(flag: Boolean) {}
    override fun isEnabledInFeed() = false
}
