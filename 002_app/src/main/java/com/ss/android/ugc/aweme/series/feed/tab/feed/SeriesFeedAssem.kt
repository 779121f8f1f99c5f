/*
 * Connects a feed panel holder to SeriesFeedVM inside the assem lifecycle. When the view is
 * created, the holder gets a bridge back to this assem and a listener. Then the view model's
 * refresh and load-more results, and its delete, replace, pause, resume, seek and play events, are
 * routed to panel methods. An InitEvent carrying the holder state then asks the view model to
 * refresh. On destroy the holder's view is torn down before the assem itself.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed

import android.view.View
import app.AssemBridge
import app.AssemConfig
import app.AssemEventBinder
import app.AssemLazyConfig
import app.AssemLazyValue
import app.AssemViewModelFactory
import app.DefaultInitializer
import app.FeedPanelHolder
import app.HolderListener
import app.ui.InitEvent
import app.ui.SeriesState
import app.StateProviderFactory
import com.bytedance.assem.arch.view.UIContentAssem

class SeriesFeedAssem : UIContentAssem() {
    /**
     * Lazily resolves the FeedPanelHolder state; its holder may be null, and every use below
     * checks for that.
     */
    val holderDelegate = AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, FeedPanelHolder::class.java, null)
    )

    /**
     * Created lazily through the assem factory and keyed by the view model's class name.
     */
    val viewModel: SeriesFeedVM by run {
        val vmClass = SeriesFeedVM::class
        AssemViewModelFactory.createLazy(
            this,
            AssemViewModelFactory.resolveOwner(this, vmClass),
            AssemConfig,
            AssemLazyConfig,
            { vmClass.java.name },
            DefaultInitializer,
            null,
            true
        )
    }

    override fun onDestroy() {
        // A failure while destroying the holder's view is swallowed, so super.onDestroy still
        // runs.
        runCatching {
            this.holderDelegate.value.holder?.onDestroyView()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val holder = holderDelegate.value.holder
        if (holder != null) {
            // The bridge lets the holder reach this assem's view model, which the holder reads for
            // its pause state and sends first-frame events to.
            holder.assemBridge = AssemBridge(this)
            holder.bindListener(HolderListener(this, holder))
        }

        // Bind the view model state to the feed panel
        val panel = holderDelegate.value.holder
        if (panel != null) {
            val vm = viewModel
            vm.asyncSubscribe(
                SeriesState::refreshResult,
                onFail = { error -> panel.onRefreshFailed(error) },
                onLoading = { panel.showRefreshLoading() },
                onSuccess = { awemeList -> panel.onDataLoaded(awemeList, viewModel.getState_2().hasMore) }
            )
            vm.asyncSubscribe(
                SeriesState::loadMoreResult,
                onFail = { error -> panel.onLoadMoreFailed(error) },
                onLoading = { panel.showLoadMoreLoading() },
                onSuccess = { awemeList -> panel.onLoadMoreDataLoaded(awemeList, viewModel.getState_2().hasMore) }
            )
            AssemEventBinder.subscribe(this, vm, SeriesState::deletedIndex) { index ->
                panel.removeAt(index)
            }
            AssemEventBinder.subscribe(this, vm, SeriesState::replacedItem) { item ->
                panel.onItemReplaced(item)
            }
            AssemEventBinder.subscribe(this, vm, SeriesState::pauseEvent) { event ->
                panel.onPauseEvent(event)
            }
            AssemEventBinder.subscribe(this, vm, SeriesState::resumeEvent) { event ->
                panel.onResumeEvent(event)
            }
            AssemEventBinder.subscribe(this, vm, SeriesState::seekEvent) { event ->
                panel.onSeekEvent(event)
            }
            AssemEventBinder.subscribe(this, vm, SeriesState::playEvent) { event ->
                panel.onPlayEvent(event)
            }
            // Sent after all subscriptions are in place, so the refresh it starts finds the panel
            // already bound.
            viewModel.handleEvent(
                InitEvent(holderDelegate.value) {
                    viewModel.refresh()
                }
            )
        }
    }
}
