package com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.base

import X.FeatureFlags52
import X.FragmentFinder
import X.LazyFactory
import X.LazyValue
import X.ListItem2
import X.ProsConsHost

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel

/**
 * Same view model lookup fields as the concrete cell: vmLazy exists only for a negative assemFlag,
 * otherwise viewModel acts as the cache.
 */
abstract class AbsSearchProsConsPowerCell<T : ListItem2> : PowerCell<T>() {

    /** Cached view model, used when [assemFlag] is not negative. */
    var viewModel: SearchProsConsTabAssemViewModel? = null

    // A negative flag resolves the view model through a lazy value instead of the cache.
    val assemFlag: Int = FeatureFlags52.assemFlag
    val vmLazy: LazyValue<SearchProsConsTabAssemViewModel?>? =
        if (assemFlag < 0) LazyFactory.create {
            (FragmentFinder.findFragment(itemView) as? ProsConsHost)?.getProsConsViewModel()
        } else null
}
