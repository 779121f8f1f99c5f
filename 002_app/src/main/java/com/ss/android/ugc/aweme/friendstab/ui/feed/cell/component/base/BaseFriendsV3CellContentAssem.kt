/*
 * Base class for feed cell assems that own a content view. It seals the lifecycle hooks so
 * subclasses only implement shouldBind and onBind. When async loading is enabled, the content root
 * is detached from ViewRecycler in onPrepare and reattached after the parent's bindContent, so
 * recycling never touches a root that is mid-bind.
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
import com.bytedance.assem.arch.reused.ReusedUIContentAssem

abstract class BaseFriendsV3CellContentAssem<RECEIVER : ActualReceiver, ITEM> : ReusedUIContentAssem<RECEIVER>(), AssemBindable<ITEM>, FriendsV3CellBindFilter {
    private val contentSupervisorFlag = LazyAbilityConfig.value
    private val contentSupervisorLazy: Lazy<BannerContext>? = if (contentSupervisorFlag < 0) lazy {
        AssemLazyValue<AdBinder>(checkSupervisorPrepared(), ViewModelFactory(this, AdBinder::class.java, null)).value?.params ?: BannerContext()
    } else null
    var contentSupervisor: BannerContext? = null
    final override fun onStart() {}
    /**
     * Detach here pairs with the attach in bindContent; both use the same isAsyncEnabled check, so
     * the two calls stay balanced.
     */
    final override fun onPrepare() {
        if (isAsyncEnabled()) {
            ViewRecycler.detach(contentRoot)
        }
    }

    final override fun bindContent() {
        super.bindContent()
        if (isAsyncEnabled()) {
            ViewRecycler.attach(contentRoot)
        }
    }

    final override fun onItemChanged(item: ITEM) {}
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
    final override fun unBind() {}
}
