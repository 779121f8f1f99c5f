/*
 * Favorites page of the sticker pager: it builds a favorites view model and adapter from the
 * config set by initPage, and shows loaded effects in the grid. showEffects needs both the adapter
 * and an attached activity. It then makes the list visible, adds a layout-change listener, gives
 * the data to the adapter and prefetches the effects. Selectability defers to the presenter's
 * effect filter.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import app.listeners.LayoutChangeAction
import app.ui.CategoryStickerAdapter
import app.ui.EffectPrefetcher
import app.ui.FavoriteStickerAdapter
import app.ui.LoadState16
import app.ui.StateContainerView
import app.ui.StateSwitcher
import app.ui.StickerDataSource
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.effectmanager.effect.model.Effect

import online.lihon.tiktok.R

open class FavoriteFragment : StickerCategoryFragment() {

    final override val pageTag: String
        get() = "favorite"

    /**
     * Re-registers the EMPTY factory with the d09 layout after the base builds the container; the
     * cast requires the base method to return a StateContainerView.
     */
    final override fun createStateView(rootView: View): StateSwitcher<LoadState16> {
        val view = super.createStateView(rootView)
        val emptyView = { parent: View ->
            ViewUtils.inflate(
                ViewUtils.layoutInflater(parent.context),
                R.layout.d09,
                parent as ViewGroup,
                false,
            )
        }
        (view as StateContainerView).viewFactories.put(LoadState16.EMPTY, emptyView)
        return view
    }

    override fun createViewModel(): StickerDataSource<Effect> {
        // Every !! here needs initPage to have run first.
        return FavoriteStickerListViewModel(this, config, pageParams!!.listSource, pageInfo, pageParams!!.listConfig)
    }

    override fun createAdapter(): CategoryStickerAdapter {
        // Throws if viewModel or categoryModel is still null when the adapter is built.
        return FavoriteStickerAdapter(
            config,
            pageInfo,
            viewModel!!,
            pageParams!!.panel,
            stickerSource!!.panelConfig,
            stickerSource!!.itemListener,
            stickerSource!!,
            categoryModel!!,
            tabIndex,
        )
    }

    final override fun showEffects(effects: List<Effect>) {
        // Without an adapter or an attached activity the effects are dropped with no error.
        val adapter: CategoryStickerAdapter = adapter ?: return
        if (activity == null) {
            return
        }

        ViewUtils.setVisibility(currentRecyclerView, View.VISIBLE)
        adapter.tabIndex = tabIndex
        // A new LayoutChangeAction is added on every call.
        currentRecyclerView!!.addOnLayoutChangeListener(LayoutChangeAction(this, 0))
        adapter.setData(effects)
        // Prefetching starts only after the adapter has received the list.
        EffectPrefetcher.prefetch(
            effects,
            config,
        )
    }

    final override fun isEffectSelectable(effect: Effect): Boolean {
        val scrollPositionEvents = config.effectFilter()
        // With no filter every effect is selectable; a filter is called with null as its second
        // argument.
        return if (scrollPositionEvents != null) scrollPositionEvents.accept(effect, null) else true
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4ICw4LTdiPyY2P2HELIOSslJzs2OistJWEjKSIpO2EjKSIpOmEVKTMjOyYnLQM+KCg+LSs4"
    }
}
