/*
 * Handles taps on one drama entry in a subscription overview list. A tap reads the current state
 * of the shared subscription view model. It logs the click using the entry source, the detail from
 * the state, the drama's collection ID and the item position. Only then does it open the drama,
 * with a fixed operation type and one extra condition. Logging always happens before the launch,
 * and a missing item or overview stops both.
 */
package com.ss.android.ugc.aweme.series.vip.cell

import app.ui.AssemContextProvider
import app.ui.AssemScopeProvider
import app.ui.AssemViewModelFactory
import app.ui.CollectionItem
import app.ui.DramaLauncher
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MapUtils
import app.ui.SeriesVipSubscriptionState
import app.ui.SeriesVipSubscriptionTracker
import app.ui.ViewModelDelegate
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.series.feed.seriescenter.MiniDramaCenterOverViewBaseCell
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel
import kotlin.Pair

class SeriesVipSubscriptionTrendingDramaListCell :
    MiniDramaCenterOverViewBaseCell<CollectionItem>() {

    var pageSource: String? = null

    val lazyInitMode = FeatureFlags9.lazyInitMode

    // Only created when the init mode is negative.
    val lazyTag = if (lazyInitMode < 0) LazyFactory.create { javaClass.simpleName } else null

    val viewModelDelegate = ViewModelDelegate(
            SeriesVipSubscriptionViewModel::class,
            { javaClass.name },
            AssemViewModelFactory(),
            AssemContextProvider.storeOwnerOf(this),
            AssemScopeProvider.scopeOf(this),
            { },
            null,
            null,
            null,
    )

    override fun onItemClick() {
        val overview = item?.overview ?: return
        // The delegate is cast to a lazy value to reach the view model, and that view model's
        // current state is read. Any cast that doesn't match throws instead of skipping the click.
        val state = ((viewModelDelegate as LazyValue<*>).value as AssemViewModel<*>)
                .getState_2() as SeriesVipSubscriptionState
        // The state's detail may be null when no detail response is loaded, and it is passed on as
        // null.
        SeriesVipSubscriptionTracker.logItemClick(
                state.enterFrom,
                state.detailResponse?.detail,
                "drama",
                overview.collectionId,
                item?.position,
        )
        DramaLauncher.launch(
                context = itemView.context,
                operationType = "subscription_drama_list",
                dramaId = overview.collectionId,
                category = overview.category ?: SeriesCategory.DEFAULT,
                condition = MapUtils.mapOf(
                        Pair("root_scene", "2"),
                ),
        )
    }
}
