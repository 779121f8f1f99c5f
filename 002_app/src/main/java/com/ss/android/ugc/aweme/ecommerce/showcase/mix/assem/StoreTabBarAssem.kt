/*
 * Serves a tab bar to other components as StoreTabBarAbility. onParentSet registers it with
 * AbilityLocator. provideAbility then returns this assem for one name and null for all others.
 * getTabBarHeight reports the content view's height while it is visible. When the view is created,
 * it adds a callback to the shared StoreMixViewModel under key 2 and subscribes to tab bar events.
 * The ChartTabLayout is looked up once by id and cached, and onDestroy clears its tabs.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import android.view.View
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.mix.model.TabBarItemData
import com.ss.android.ugc.aweme.ecommerce.mix.view.MixUIContentAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreTabBarAbility
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.AwS592S0100000_27_I1
import online.lihon.tiktok.R
import shared.Ability
import shared.AbilityHost
import shared.AbilityLocator
import shared.AssemEventBinder
import app.ui.AssemVMFactory
import app.ui.ChartTabLayout
import shared.ContainerInfo
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import shared.TabBarCallback
import shared.TabBarEventConfig
import shared.TabBarViewModelConfig
import support.ViewModelKeyLambda

class StoreTabBarAssem : MixUIContentAssem<ContainerInfo>(), StoreTabBarAbility, AbilityHost {

    @JvmField
    val viewModelLazy: AssemVMLazy

    init {
        val viewModelClass = StoreMixViewModel::class
        viewModelLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            DslBuilderHolder.INSTANCE,
            NoopComponentMarker.DEFAULT,
            ViewModelKeyLambda(viewModelClass, 31),
            TabBarViewModelConfig.INSTANCE,
            null,
            true
        )
    }

    @JvmField
    var tabBarCallback: TabBarCallback? = null

    @JvmField
    var tabBarView: ChartTabLayout? = null

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun getTabBarView(): ChartTabLayout? {
        if (this.tabBarView == null) {
            this.tabBarView = getContentView()?.findViewById(R.id.y45)
        }

        return this.tabBarView
    }

    override fun provideAbility(name: String): Ability? {
        // Only the hash code is compared, with no equals check, so any name with the same hash
        // also gets this assem.
        if (name.hashCode() != -811442224) {
            return null
        }

        return this
    }

    override fun getTabBarHeight(): Int {
        // getContentView()!! throws if no content view exists. Example: visible with height 120
        // gives 120, and INVISIBLE or GONE gives 0.
        return if (getContentView()!!.visibility == View.VISIBLE) {
            getContentView()!!.height
        } else {
            0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the cache is empty, this lookup may still find the view here, as long as the content
        // view exists.
        this.getTabBarView()?.let {
            it.tabs.clear()
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    @JvmField
    val tabItems = arrayListOf<TabBarItemData>()

    override fun onViewCreated(contentView: View) {
        // The cast throws if the lazy value is not a StoreMixViewModel.
        super.onViewCreated(contentView)
        (viewModelLazy.value as StoreMixViewModel).addCallback(2, AwS561S0100000_27_I1(this, 84))

        AssemEventBinder.subscribe(
            this,
            viewModelLazy.value,
            TabBarEventConfig.INSTANCE,
            null,
            AwS592S0100000_27_I1(this, 9),
            6
        )
    }

}
