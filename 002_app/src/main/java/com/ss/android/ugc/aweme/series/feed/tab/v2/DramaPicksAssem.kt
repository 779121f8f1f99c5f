/*
 * Connects a drama picks panel to DramaPicksVM once the view exists. It installs a panel callback,
 * routes the view model's refresh, load-more, removed, updated and inserted state slices to panel
 * methods, registers an event observer, and then starts the first refresh. On destroy it tears
 * down the panel view before the superclass runs. The view model is requested with the same owner
 * producer, scope, factory and class-name key that DramaPicksDataLoader uses.
 */
package com.ss.android.ugc.aweme.series.feed.tab.v2

import app.ui.AbilityLazy
import app.ui.AbilityProvider
import app.ui.AssemVMFactories
import app.ui.AssemVMLazies
import app.ui.AssemVMScope
import app.ui.DramaPicksEventObserver
import app.ui.DramaPicksPanelCallback
import app.ui.DramaPicksPanelHolder
import app.ui.DramaPicksState
import app.ui.EventBusRegistry
import app.ui.SubscribeHelper

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem

class DramaPicksAssem : UIContentAssem() {
    val panelHolder = AbilityLazy<DramaPicksPanelHolder>(
        checkSupervisorPrepared(),
        AbilityProvider(this, DramaPicksPanelHolder::class.java, null)
    )

    val viewModel: DramaPicksVM by AssemVMLazies.create(
        this,
        AssemVMLazies.ownerProducer(this, DramaPicksVM::class),
        AssemVMScope.DEFAULT,
        AssemVMFactories.DEFAULT,
        { DramaPicksVM::class.java.name },
        { it },
        null,
        true,
    )

    override fun onDestroy() {
        // runCatching swallows any exception from the panel's teardown, so super.onDestroy() still
        // runs.
        runCatching {
            panelHolder.value?.panel?.onDestroyView()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the holder or its panel is null, nothing is wired, no subscriptions are made and no
        // refresh starts.
        panelHolder.value?.panel?.let { panel ->
            panel.setPanelCallback(
                DramaPicksPanelCallback(
                    this,
                    panel
                )
            )
        }
        panelHolder.value?.panel?.let { panel ->
            val vm = viewModel
            // The success handlers read hasMore from the current state when the callback fires.
            // They do not capture it when subscribing.
            vm.asyncSubscribe(
                DramaPicksState::refreshState,
                vm,
                onError = { panel.onRefreshError(it) },
                onLoading = { panel.showRefreshLoading() },
                onSuccess = { panel.promptText(it, viewModel.state.hasMore) },
            )
            vm.asyncSubscribe(
                DramaPicksState::loadMoreState,
                onError = { panel.onLoadMoreError(it) },
                onLoading = { panel.showLoadMoreLoading() },
                onSuccess = { panel.onLoadMoreResult(it, viewModel.state.hasMore) },
            )
            // These three subscriptions forward single-item removals, updates and batch insertions
            // straight to the panel's list operations.
            SubscribeHelper.selectSubscribe(this, vm, DramaPicksState::removedAweme, null) {
                panel.removeItem(it)
            }
            SubscribeHelper.selectSubscribe(this, vm, DramaPicksState::updatedAweme, null) {
                panel.updateItem(it)
            }
            SubscribeHelper.selectSubscribe(this, vm, DramaPicksState::insertedAwemes, null) {
                panel.insertItems(it)
            }
            // The provider looks up the holder again on each call, so it returns null once the
            // panel is gone. DramaPicksDataLoader.getPageInfo reads it.
            viewModel.pageInfoProvider = { panelHolder.value?.panel?.getPageInfo() }
            val observer = DramaPicksEventObserver(viewModel)
            viewModel.eventObserver = observer
            EventBusRegistry.register(observer)
            // The refresh is started after every subscription and the observer are in place, so
            // the panel receives the loading and success transitions.
            viewModel.refresh(null)
        }
    }
}
