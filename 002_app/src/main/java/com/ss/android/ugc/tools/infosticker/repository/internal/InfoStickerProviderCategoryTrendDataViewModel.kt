/*
 * Trend list view model whose refresh also keeps the fetched first page in effects. A refresh is
 * skipped when the model is destroyed or its refresh state is already EMPTY or LOADING. Otherwise
 * it marks LOADING, publishes the list on success and marks ERROR on failure.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import app.ui.IoScheduler
import app.ui.LoadState16
import app.ui.ProviderSource
import common.SchedulerProvider
import app.ui.SearchConfig

class InfoStickerProviderCategoryTrendDataViewModel protected constructor(
    owner: LifecycleOwner,
    providerSource: ProviderSource,
    searchConfig: SearchConfig?,
) : InfoStickerProviderListViewModel.TrendListViewModel(owner, providerSource, searchConfig) {

    /**
     * Last first-page list delivered by refresh; it stays null until one succeeds.
     */
    var effects: List<ProviderEffect>? = null

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun refresh() {
        if (isDestroyed()) return
        val state: LoadState16? = refreshState.value
        // A null state counts as idle, so the first refresh goes ahead.
        if (state != null && (state == LoadState16.EMPTY || state == LoadState16.LOADING)) return
        val currentItems = items.value
        if (currentItems != null && !currentItems.isEmpty()) {
            throw NullPointerException()
        }
        refreshState.value = LoadState16.LOADING
        val disposable = fetchFirstPage()
            .subscribeOn(SchedulerProvider.get())
            .observeOn(IoScheduler.get())
            .subscribe(
                { list ->
                    effects = list
                    items.value = list
                },
                {
                    refreshState.value = LoadState16.ERROR
                }
            )
        // The subscription is kept with the model's other disposables so it is tracked with them.
        disposables().add(disposable)
    }
}
