/*
 * Category-flavoured provider list view model that reports no category list and no state model of
 * its own. Its search path builds a SearchListViewModel, refreshes it, and then makes it the
 * current searchModel. The inner state model converts supported effects before looking up their
 * state and passes every other effect to the base provider-source lookup.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import app.ui.ApiCall
import app.ui.CategoryLoader2
import app.ui.ComboStream
import common.EffectConverter
import app.ui.EffectUtils3
import app.ui.ListUtils3
import app.ui.ProviderSource
import common.ViewModelHost

open class InfoStickerProviderCategoryViewModel protected constructor(
    owner: ViewModelHost,
    providerSource: ProviderSource,
) : InfoStickerProviderListViewModel(owner, providerSource),
    CategoryLoader2<EffectCategoryResponse, ProviderEffect> {

    /**
     * Returns null, so no category-to-effects list is offered.
     */
    final override fun getCategories(): LiveData<List<Pair<EffectCategoryResponse, List<ProviderEffect>>>>? {
        return null
    }

    final override fun getTrendModel(): InfoStickerProviderListViewModel.TrendListViewModel {
        throw NullPointerException()
    }

    final override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Returns null in place of the base class's default state model.
     */
    final override fun getStateModel(): InfoStickerProviderListViewModel.ProviderStateViewModel? {
        return null
    }

    final override fun startSearch(query: String) {
        val model = object : InfoStickerProviderListViewModel.SearchListViewModel(owner, providerSource, query, searchConfig, {}) {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                super.onStateChanged(owner, event)
            }

            override fun fetchFirstPage(): ApiCall<List<ProviderEffect>> {
                throw NullPointerException()
            }
        }
        // The search is refreshed before it is stored in searchModel, so callers such as
        // switchQuery attach observers to a model whose refresh has already been requested.
        model.refresh()
        searchModel = model
    }

    final override fun switchQuery(query: String) {
        throw NullPointerException()
    }

    final override fun enableTrendMode() {
        super.enableTrendMode()
        throw NullPointerException()
    }

    inner class ProviderCategoryStateViewModel protected constructor(
        owner: LifecycleOwner,
        providerSource: ProviderSource,
    ) : InfoStickerProviderListViewModel.ProviderStateViewModel(owner, providerSource) {

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }

        override fun fetchItemState(effect: ProviderEffect): ComboStream {
            // Only effects that EffectUtils3 accepts take the conversion path; all others fall
            // through to the base lookup below.
            if (EffectUtils3.isSupported(effect)) {
                val effect1 = EffectConverter.convert(effect)
                // The converted copy takes the provider effect's id as its resource id; a null
                // extra leaves tags null.
                effect1.resourceId = effect.id
                // Tags come from the comma separated extra field.
                effect1.tags = effect.extra?.split(",")?.let { ListUtils3.copyList(it) }
                throw NullPointerException()
            }
            // State for unsupported effects comes from the provider source through the base class.
            return super.fetchItemState(effect)
        }
    }
}
