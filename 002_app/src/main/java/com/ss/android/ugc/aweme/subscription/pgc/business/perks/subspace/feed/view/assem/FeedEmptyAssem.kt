/*
 * Keeps an empty-state view hidden until the shared feed view model reports an empty feed, then
 * places it under a top margin taken from the registered entrance info and shows it. The view
 * model comes from the owner scope, so this view shares its state with the other feed views that
 * ask for the same view model type. onViewCreated hides the view, calls prepareEmptyState, and
 * then subscribes to four events. The empty event runs adjustTopMargin, while the error, loading
 * and retry events each hide the view again.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem

import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM
import common.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import common.EmptyStateEvent
import common.ErrorEvent
import app.ui.GlobalLayoutDispatcher
import common.LoadingEvent
import app.ui.NoopComponentMarker
import common.RetryEvent
import app.ui.SourceRegistry
import app.ui.SpaceEntranceInfo
import app.ui.SubscribeHelper
import common.ViewUtils
import lambdas.VmKeyProvider
import online.lihon.tiktok.R

class FeedEmptyAssem : UISlotAssem() {
    val vm: SubSpaceFeedVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, SubSpaceFeedVM::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.INSTANCE,
        VmKeyProvider(SubSpaceFeedVM::class, 121),
        { it },
        null,
        true
    )

    override fun ur() = R.layout.fo8

    /**
     * Filled by sourceState and never cleared, so the first entrance info found is kept for the
     * life of this assem.
     */
    var cachedSourceState: SpaceEntranceInfo? = null

    // Looked up again on every access until a source has been registered.
    val sourceState: SpaceEntranceInfo?
        get() {
            if (cachedSourceState == null) {
                val holder = SourceRegistry.findSource(
                    AbilityLocator.ownerOf(this),
                    "source_default_key",
                    SpaceEntranceInfo::class.java,
                    null
                )
                cachedSourceState = holder?.source as SpaceEntranceInfo?
            }
            return cachedSourceState
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Starts hidden, and only the empty-state event below can make it visible.
        ViewUtils.setVisibility(View.GONE, view)
        vm.prepareEmptyState()

        SubscribeHelper.subscribe(this, vm, EmptyStateEvent.INSTANCE, DispatcherProvider.provide()) {
            adjustTopMargin(view)
        }

        SubscribeHelper.subscribe(this, vm, ErrorEvent.INSTANCE, DispatcherProvider.provide()) {
            ViewUtils.setVisibility(View.GONE, view)
        }

        SubscribeHelper.subscribe(this, vm, LoadingEvent.INSTANCE, DispatcherProvider.provide()) {
            ViewUtils.setVisibility(View.GONE, view)
        }

        SubscribeHelper.subscribe(this, vm, RetryEvent.INSTANCE, DispatcherProvider.provide()) {
            ViewUtils.setVisibility(View.GONE, view)
        }
    }

    /**
     * When the view model reports a fixed margin, this returns before any change, so the view
     * keeps whatever visibility it had. Otherwise the top margin is taken from the entrance info,
     * or 0 when none is registered; for example, a topMargin of 48 gives params.topMargin = 48. It
     * then relayouts and shows the view, and attaches a global layout listener for this view.
     */
    fun adjustTopMargin(view: View) {
        if (vm.isTopMarginFixed()) {
            return
        }

        // This cast throws ClassCastException unless the parent gave the view
        // FrameLayout.LayoutParams.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.topMargin = sourceState?.topMargin ?: 0

        ViewUtils.setLayoutParams(view, params)
        view.requestLayout()
        ViewUtils.setVisibility(View.VISIBLE, view)
        ViewUtils.addOnGlobalLayoutListener(view.viewTreeObserver, GlobalLayoutDispatcher(this, view, 3))
    }
}
