/*
 * Base class for view-less cell logic assems. It uses the same shouldBind/onBind gate as the
 * content base. It also exposes logicSupervisor, a BannerContext taken from the AdBinder view
 * model's params, or a new default when the binder or its params are absent.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base

import app.ui.ActualReceiver
import app.ui.AdBinder
import app.AssemBindable
import app.AssemLazyValue
import app.ui.BannerContext
import app.FriendsV3CellBindFilter
import app.LazyAbilityConfig
import app.PowerItemHolder
import app.ui.ViewModelFactory
import com.bytedance.assem.arch.reused.ReusedAssem

abstract class BaseFriendsV3CellLogicAssem<RECEIVER : ActualReceiver, ITEM> : ReusedAssem<RECEIVER>(), AssemBindable<ITEM>, FriendsV3CellBindFilter {
    private val logicSupervisorFlag = LazyAbilityConfig.value
    private val logicSupervisorLazy: Lazy<BannerContext>? = if (logicSupervisorFlag < 0) lazy {
        AssemLazyValue<AdBinder>(checkSupervisorPrepared(), ViewModelFactory(this, AdBinder::class.java, null)).value?.params ?: BannerContext()
    } else null
    var cachedLogicSupervisor: BannerContext? = null
    /**
     * There are two resolution paths. With a negative flag (for example -1), the lazy built at
     * construction is used. With 0 or more, the first access resolves the value and stores it in
     * cachedLogicSupervisor, and later accesses reuse it. Setting that field to null forces a
     * fresh lookup.
     */
    val logicSupervisor: BannerContext
        get() {
            if (logicSupervisorFlag < 0) {
                // The lazy exists exactly when the flag is negative, so it is present on this
                // path.
                return logicSupervisorLazy!!.value
            }
            var supervisor = cachedLogicSupervisor
            if (supervisor == null) {
                val binder = AssemLazyValue<AdBinder>(checkSupervisorPrepared(), ViewModelFactory(this, AdBinder::class.java, null)).value
                supervisor = binder?.params ?: BannerContext()
                cachedLogicSupervisor = supervisor
            }
            return supervisor
        }
    final override fun onStart() {}
    final override fun onItemChanged(item: ITEM) {}
    final override fun canBind(item: ITEM): Boolean = true
    @Suppress("UNCHECKED_CAST")
    final override fun bind(t: PowerItemHolder, list: List<Any>) {
        if (shouldBind(list)
                .not()
        ) {
            return
        }
        onBind(t as ITEM)
    }
    /**
     * Unlike the other hooks, unBind is left open for subclasses to override.
     */
    override fun unBind() {}
}
