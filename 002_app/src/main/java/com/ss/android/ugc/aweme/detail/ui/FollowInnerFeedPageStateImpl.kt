package com.ss.android.ugc.aweme.detail.ui

import android.view.View
import com.ss.android.ugc.aweme.detail.vm.FollowInnerFeedVM
import com.ss.android.ugc.feed.platform.panel.pagestate.PageStateCommonComponent
import common.AssemAbility
import common.AssemContextProvider
import common.AssemExtrasProvider
import common.AssemStoreProvider
import common.AssemSubscriber
import common.AssemViewModelFactory
import common.PageStateSelector
import common.SubscriptionConfigs
import common.ViewModelDelegate
import common.ViewModelKeyProvider
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1

class FollowInnerFeedPageStateImpl : PageStateCommonComponent() {
    @JvmField
    val viewModelLazy = ViewModelDelegate<FollowInnerFeedVM>(
        FollowInnerFeedVM::class,
        AFwS160S0000000_35_I1.`get$arr$`(138),
        ViewModelKeyProvider(),
        AssemViewModelFactory.of(this),
        AssemContextProvider.of(this),
        AFwS211S0000000_35_I1.`get$arr$`(64),
        AwS538S0100000_35_I1(this, 263),
        AssemStoreProvider(this, true, true),
        AssemExtrasProvider(this),
    )

    override fun onViewCreated(v: View) {
        super.onViewCreated(v)
        AssemSubscriber.subscribe(
            this, viewModelLazy.value, PageStateSelector.INSTANCE, SubscriptionConfigs.defaultConfig(),
            AwS600S0100000_35_I1(this, 22), 4
        )
    }

    override fun provideAbility(abilityName: String): AssemAbility? {
        // Only the ability with this name hash is served by this component
        if (abilityName.hashCode() != -721105229) {
            return null
        }
        return this
    }
}
