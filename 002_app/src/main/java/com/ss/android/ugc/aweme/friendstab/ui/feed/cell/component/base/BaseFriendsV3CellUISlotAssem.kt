/*
 * Base class for feed cell assems that fill a UI slot. It gates binding through shouldBind before
 * an unchecked cast to ITEM for onBind. It exposes uiSlotSupervisor, a BannerContext from the
 * AdBinder params or a new default. When async slot loading is enabled, onPrepare detaches the
 * slot root from ViewRecycler and bindContent reattaches it after the parent binds. Unlike the
 * content base, onStart, bindContent and onItemChanged stay overridable here.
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
import app.ViewRecycler
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

abstract class BaseFriendsV3CellUISlotAssem<RECEIVER : ActualReceiver, ITEM> : ReusedUISlotAssem<RECEIVER>(), AssemBindable<ITEM>, FriendsV3CellBindFilter {
    private val uiSlotSupervisorFlag = LazyAbilityConfig.value
    private val uiSlotSupervisorLazy: Lazy<BannerContext>? = if (uiSlotSupervisorFlag < 0) lazy {
        AssemLazyValue<AdBinder>(checkSupervisorPrepared(), ViewModelFactory(this, AdBinder::class.java, null)).value?.params ?: BannerContext()
    } else null
    var cachedUiSlotSupervisor: BannerContext? = null
    /**
     * With a negative flag, the value comes from the constructor-built lazy. With any other flag,
     * the first access resolves it and caches it in cachedUiSlotSupervisor; clearing that field
     * makes the next read resolve again.
     */
    val uiSlotSupervisor: BannerContext
        get() {
            if (uiSlotSupervisorFlag < 0) {
                // The lazy is created exactly when the flag is negative, so it exists here.
                return uiSlotSupervisorLazy!!.value
            }
            var supervisor = cachedUiSlotSupervisor
            if (supervisor == null) {
                val binder = AssemLazyValue<AdBinder>(checkSupervisorPrepared(), ViewModelFactory(this, AdBinder::class.java, null)).value
                supervisor = binder?.params ?: BannerContext()
                cachedUiSlotSupervisor = supervisor
            }
            return supervisor
        }
    override fun onStart() {
    }

    /**
     * Sealed, so that detach and the attach in bindContent stay paired under the same
     * isAsyncSlotEnabled check.
     */
    final override fun onPrepare() {
        if (isAsyncSlotEnabled()) {
            ViewRecycler.detach(contentRoot)
        }
    }

    /**
     * Subclasses that override this must call super, or the slot root detached in onPrepare is
     * never reattached.
     */
    override fun bindContent() {
        super.bindContent()
        if (isAsyncSlotEnabled()) {
            ViewRecycler.attach(contentRoot)
        }
    }

    override fun onItemChanged(item: ITEM) {}
    override fun canBind(item: ITEM): Boolean = true
    @Suppress("UNCHECKED_CAST")
    final override fun bind(t: PowerItemHolder, list: List<Any>) {
        if (shouldBind(list)
                .not()
        ) {
            return
        }
        onBind(t as ITEM)
    }
    override fun unBind() {}
}
