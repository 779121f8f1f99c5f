/*
 * Renders one workbench mission card in a list and logs taps on it. When the item view is created,
 * the whole card gets a click handler that reports a "cell"/"other" click, and the cell registers
 * itself as WorkbenchCardAbility in its ability scope. Binding passes the mission and the
 * fragment-scoped WorkBenchViewModel to whichever style views the layout contains, then shows or
 * hides the logo. View models for this cell live in a ViewModelStore that is created lazily and
 * kept in cachedStore.
 */
package com.ss.android.ugc.aweme.inbox.workbench.view

import common.Ability
import common.AbilityHost
import common.AbilityLocator
import app.ui.AbilityProvider
import common.AbilityRegistry
import common.CellStoreConfig
import app.ui.DefaultVMScope
import common.FragmentScope
import common.MissionBinder
import common.MissionHelper
import app.ui.MissionItem
import app.ui.MissionLogger
import app.ui.ScopedCell
import common.ViewClicks
import common.ViewHelper
import app.ui.ViewVisibility
import common.assemViewModel

import android.view.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.workbench.ability.WorkbenchCardAbility
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchCardListViewModel
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel

import online.lihon.tiktok.R

import scopes.FragmentScopes

/**
 * 工作台卡片 Cell
 */
class WorkBenchCardCell : PowerCell<MissionItem>(), ScopedCell, WorkbenchCardAbility,
    AbilityProvider {
    @JvmField
    var cachedStore: ViewModelStore? = null
    private val storeOwnerMode: Int = CellStoreConfig.ownerMode
    private val fallbackStore: Lazy<ViewModelStore>? =
        if (storeOwnerMode < 0) lazy { ViewModelStore() } else null
    private val storeOwner: Lazy<ViewModelStoreOwner> = lazy {
        object : ViewModelStoreOwner {
            /**
             * The store is created on the first request and reused from cachedStore after that, so
             * assigning cachedStore from outside changes what later calls return.
             */
            override fun getViewModelStore(): ViewModelStore =
                cachedStore ?: ViewModelStore().also { cachedStore = it }
        }
    }

    val vm: WorkBenchCardListViewModel by assemViewModel(DefaultVMScope)
    /**
     * Resolved from FragmentScope rather than DefaultVMScope; this is the view model the style
     * binders receive.
     */
    private val mainVm: WorkBenchViewModel by assemViewModel(FragmentScope)

    override val cellScope: AbilityHost
        get() = FragmentScopes.find(this)

    override val dataScope: AbilityHost
        get() = AbilityLocator.scopeOf(this)

    override fun viewModelStoreOwner(): ViewModelStoreOwner = storeOwner.value

    override val tabId: Int get() = vm.tabId

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        ViewClicks.setOnClick(itemView) {
            onCardClick()
        }

        // Registers the cell in the same scope that dataScope returns, so a lookup of
        // WorkbenchCardAbility in that scope reaches this cell.
        AbilityRegistry.register(AbilityLocator.scopeOf(this), this, WorkbenchCardAbility::class.java, null, null)
    }

    override val layoutId: Int = R.layout.aae

    private fun onCardClick() {
        reportClick("cell", "other")
    }


    override fun onBindItemView(u: MissionItem?) {
        super.onBindItemView(u)
        // A null item, or an item without a mission, leaves the view exactly as it was last bound.
        val mission = u?.mission ?: return

        // 根据卡片样式绑定视图，兼容三个样式
        itemView.findViewById<MissionBinder>(R.id.style_basic)?.bind(mission, mainVm, this)
        // Each lookup may return null, so a style missing from the layout is skipped; if several
        // style views exist, every one of them is bound.
        itemView.findViewById<MissionBinder>(R.id.style_feidu)?.bind(mission, mainVm, this)
        itemView.findViewById<MissionBinder>(R.id.style_doc)?.bind(mission, mainVm, this)


        // The logo is hidden only when the doc style view exists and shouldHideLogo agrees.
        // Otherwise it is made visible again, so a recycled view hidden on an earlier bind does
        // not stay hidden.
        if (itemView.findViewById<View>(R.id.style_doc) != null &&
            MissionHelper.shouldHideLogo(mission)
        ) {
            itemView.findViewById<View>(R.id.iv_logo)?.let {
                ViewHelper.hide(it)
            }
        } else {
            itemView.findViewById<View>(R.id.iv_logo)?.let {
                ViewVisibility.setVisibility(View.VISIBLE, it)
            }
        }


    }

    override fun reportClick(position: String, type: String) {
        val mission = item?.mission
        val tabId = vm.tabId

        // The click is dropped when no item or mission is bound; tabId is read at click time.
        if (mission != null) {
            MissionLogger.reportClick(mission, tabId, "click", position, type)
        }
    }

    override fun provideAbility(key: String): Ability? {
        // 只按 key 的哈希值匹配
        if (key.hashCode() != -1142398310) {
            // Any key whose hash differs gets null, meaning this cell offers no ability for it.
            return null
        }
        return this
    }
}
