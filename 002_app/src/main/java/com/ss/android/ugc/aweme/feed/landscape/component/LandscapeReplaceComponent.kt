package com.ss.android.ugc.aweme.feed.landscape.component

import app.ui.AbilityLocator
import app.ui.AbilityLookupSettings
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelScopes
import app.ui.ComponentViewModelLazy
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ReplaceStateSelector
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.TypeRefs
import app.ui.ViewModelArgs
import app.ui.ViewModelHost
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelStores
import com.ss.android.ugc.aweme.LandscapeReplaceViewModel
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFYPViewModel
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFeedViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

class LandscapeReplaceComponent : BasePanelComponent(), ViewModelHost {

    override val uniqueOnlyDefault: Boolean
        get() = true

    var landscapeFeedViewModel: LandscapeFeedViewModel? = null

    var landscapeFypViewModel: LandscapeFYPViewModel? = null

    var cachedFeedViewPagerAbility: LandscapeFeedViewPagerAbility? = null

    var resumed: Boolean = false

    // A negative mode resolves abilities through lazies instead of the cached lookup
    val abilityLookupMode: Int = AbilityLookupSettings.mode

    val replaceViewModel: ComponentViewModelLazy<LandscapeReplaceViewModel>

    val feedViewPagerAbilityLazy: LazyValue<*>?

    val landscapeFeedViewModelLazy: LazyValue<*>?

    val landscapeFypViewModelLazy: LazyValue<*>?

    init {
        val vmType = TypeRefs.typeOf(LandscapeReplaceViewModel::class.java)
        val defaultArgs = AFwS196S0000000_26_I1.`get$arr$`(157)
        val initializer = AwS529S0100000_26_I1(this as AssemHost, 388)
        val ownerProvider = ViewModelOwnerProvider(this, true, true)
        val factory = AssemVMFactory(this)
        replaceViewModel = ComponentViewModelLazy(
            vmType, null, ViewModelArgs(), AssemViewModelScopes.ownerOf(this),
            ViewModelStores.storeOf(this), defaultArgs, initializer, ownerProvider, factory
        )
        feedViewPagerAbilityLazy =
            if (abilityLookupMode < 0) LazyFactory.lazyOf(AwS529S0100000_26_I1(this, 389)) else null
        landscapeFeedViewModelLazy =
            if (abilityLookupMode < 0) LazyFactory.lazyOf(AwS529S0100000_26_I1(this, 386)) else null
        landscapeFypViewModelLazy =
            if (abilityLookupMode < 0) LazyFactory.lazyOf(AwS529S0100000_26_I1(this, 387)) else null
    }

    fun getFeedViewPagerAbility(): LandscapeFeedViewPagerAbility? {
        if (abilityLookupMode < 0) {
            return feedViewPagerAbilityLazy!!.value as LandscapeFeedViewPagerAbility?
        }
        var ability = cachedFeedViewPagerAbility
        if (ability == null) {
            ability = AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                LandscapeFeedViewPagerAbility::class.java,
                null
            )
            cachedFeedViewPagerAbility = ability
        }
        return ability
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        SubscribeHelper.selectSubscribeWithDefaults(
            this, replaceViewModel.value, ReplaceStateSelector.INSTANCE,
            SubscribeConfigs.defaultConfig(), AwS591S0100000_26_I1(this, 48), 4
        )
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

}
