/*
 * Supplies the series-tab view model to the base skylight and keeps track of the feed drawer-logic
 * ability. startHelper's block finds the ability, stopHelper's block clears it, and
 * drawerVisibleObserver forwards drawer visibility to it only while it is set.
 */
package com.ss.android.ugc.aweme.series.feed.tab.skylight

import android.view.ViewGroup
import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSkylightAssem
import shared.AbilityLocator
import app.ui.AnimationPlayerView
import shared.AssemStateHolder
import app.ui.AssemVMFactory
import shared.ConfigHolder
import app.ui.DslBuilderHolder
import shared.FeatureFlags
import shared.LazyDelegates
import app.ui.NoopComponentMarker
import shared.TopFeedSkylightConfig
import shared.ViewModelFactory

class SeriesSkyLightAssem : BaseSkylightAssem() {
    val featureFlags: Int = FeatureFlags.flags
    // 视图模型以类名作为 key 创建
    private val skylightVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, SeriesSkyLightVM::class),
        AssemStateHolder,
        DslBuilderHolder.builder,
        { SeriesSkyLightVM::class.java.name },
        NoopComponentMarker,
        null,
        true
    )
    override val skylightViewModel: SeriesSkyLightVM
        get() = skylightVM
    var containerHolder: AnimationPlayerView? = null
    var skylightContainer: ViewGroup? = null
    var drawerLogicAbility: FeedSkylightDrawerLogicAbility? = null
    /**
     * With negative flags the lookup is deferred and done at most once per instance; otherwise
     * this is null and startHelper's block searches each time it runs.
     */
    val abilityLazy: Lazy<FeedSkylightDrawerLogicAbility?>? = if (featureFlags < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), FeedSkylightDrawerLogicAbility::class.java, null) }
    } else {
        null
    }
    val pageBinder = ConfigHolder(checkSupervisorPrepared(), ViewModelFactory(this, TopFeedSkylightConfig::class.java, null))

    val startHelper = LazyDelegates.create {
        drawerLogicAbility = if (featureFlags < 0) {
            abilityLazy?.value
        } else {
            AbilityLocator.locate(AbilityLocator.hostOf(this), FeedSkylightDrawerLogicAbility::class.java, null)
        }
    }
    val stopHelper = LazyDelegates.create { drawerLogicAbility = null }
    /**
     * Visibility changes that arrive while the ability is null, before start or after stop, are
     * ignored.
     */
    val drawerVisibleObserver: (Boolean) -> Unit = { visible ->
        drawerLogicAbility?.syncDrawerVisible(visible)
    }

    companion object
}
