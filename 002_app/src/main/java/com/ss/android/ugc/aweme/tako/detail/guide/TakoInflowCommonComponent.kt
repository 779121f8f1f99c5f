/*
 * Feed panel component that records a search-flow flag on creation. While the component is
 * started, it keeps a page-change listener registered on the feed panel's view pager. The panel
 * ability is resolved lazily on first read. With FeatureGate10 on, that lazy value is tied to this
 * component's lifecycle. onStart adds the listener and onStop removes it, and both use the same
 * instance so each registration is undone. The enabled field starts true and is switched off by
 * the first-frame render event.
 */
package com.ss.android.ugc.aweme.tako.detail.guide

import app.ui.BotPageStore
import app.ui.ChatManagerHolder
import app.ui.ComponentEvent
import app.ui.DetailContextProvider
import app.ui.FeatureGate10
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.LifecycleBinder2
import app.ui.PageChangeCallback
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent

class TakoInflowCommonComponent : BasePanelComponent() {
    // With the gate on, the lazy value is bound to this component's lifecycle
    val panelAbility: LazyValue<IFeedPanelPlatformAbility?> = if (FeatureGate10.isEnabled()) {
        val lazyValue = LazyValue4<IFeedPanelPlatformAbility?>(
            LazyMode.PUBLICATION,
            { model().feedPanelPlatformAbility() },
            null
        )
        LifecycleBinder2.bind(this, lazyValue)
        lazyValue
    } else {
        LazyFactory.create { model().feedPanelPlatformAbility() }
    }
    /**
     * Cleared by event_on_render_first_frame, and nothing here sets it back to true.
     */
    var enabled: Boolean = true
    /**
     * Set only after super.onCreate and the search-flow check have run.
     */
    var created: Boolean = false

    /**
     * One instance is kept so that onStop removes exactly the listener that onStart added.
     */
    val pageChangeListener = PageChangeCallback(this, 6)

    override fun onCreate() {
        super.onCreate()
        val args = DetailContextProvider.of(context)
        // The flag is only ever written as true here and is never cleared by this component.
        if (ChatManagerHolder.service.isSearchFlow(args.eventType)) {
            BotPageStore.store().storeBoolean("has_entered_search_inner_flow", true)
        }
        created = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // If the ability or its view pager is missing, the safe calls skip registration without
        // failing.
        panelAbility.value?.viewPagerAbility()?.addPageChangeListener(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        panelAbility.value?.viewPagerAbility()?.removePageChangeListener(pageChangeListener)
    }

    override fun eventInit(eventsBus: ComponentEvent) {
        // The event payload is ignored, since only the fact that the first frame rendered matters.
        eventsBus.register("event_on_render_first_frame", { _: Void -> enabled = false })
    }
}
