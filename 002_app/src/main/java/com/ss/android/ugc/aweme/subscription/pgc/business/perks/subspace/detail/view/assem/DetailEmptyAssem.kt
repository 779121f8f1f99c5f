/*
 * Slot assem for the detail list's empty state, bound to SubSpaceDetailVM. On view creation it
 * hides its own view (8 is View.GONE), calls showTurning on the feed manager, and subscribes to
 * the refresh, list, empty and error state properties. Each subscription uses a callback object
 * that carries the view and this assem. showEmptyState adds a single placeholder item to the feed
 * list when the view model has no items.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem

import android.view.View
import app.ui.AssemScopes
import app.ui.AssemStoreProviders
import app.ui.AssemSubscriptions
import app.ui.AssemViewModelFactory
import app.ui.DensityUtils
import app.ui.DetailEmptyStateProperty
import app.ui.DetailEmptyVMConfig
import app.ui.DetailErrorStateProperty
import app.ui.DetailListStateProperty
import app.ui.DetailRefreshStateProperty
import app.ui.DimensionUtils
import app.ui.EmptyStateItem
import app.ui.SubscriptionConfigs
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.vm.SubSpaceDetailVM
import kotlin.jvm.internal.AwS448S0200000_22_I1
import online.lihon.tiktok.R
import Y.AObjectS87S0100000_22_I1

class DetailEmptyAssem : UISlotAssem() {
    val vm: SubSpaceDetailVM by SubSpaceDetailVM::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultKey(this, viewModelClass),
            AssemScopes.INSTANCE,
            AssemStoreProviders.DEFAULT,
            AObjectS87S0100000_22_I1(viewModelClass, 109),
            DetailEmptyVMConfig.INSTANCE,
            null,
            true,
        )
    }

    override fun getLayoutRes() = R.layout.fo2

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.applyVisibility(8, view)
        vm.feedManager?.showTurning()

        // The four subscriptions share the default config and the same view and assem, and differ
        // only in the int passed to the callback object.
        AssemSubscriptions.selectSubscribe(
            this,
            vm,
            DetailRefreshStateProperty.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            AwS448S0200000_22_I1(view, this, 4),
            4,
        )

        AssemSubscriptions.selectSubscribe(
            this,
            vm,
            DetailListStateProperty.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            AwS448S0200000_22_I1(view, this, 5),
            4,
        )

        AssemSubscriptions.selectSubscribe(
            this,
            vm,
            DetailEmptyStateProperty.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            AwS448S0200000_22_I1(view, this, 6),
            4,
        )
        AssemSubscriptions.selectSubscribe(
            this,
            vm,
            DetailErrorStateProperty.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            AwS448S0200000_22_I1(view, this, 7),
            4,
        )
    }

    /**
     * Returns early when the view model has items. Otherwise the feed is cleared first, and a null
     * feed manager ends the call only after that.
     */
    fun showEmptyState(view: View) {
        if (vm.hasItems()) return
        // 283 dp, converted to pixels, becomes the placeholder height.
        val emptyHeight = DensityUtils.toPx(DimensionUtils.dp(283))
        vm.feedManager?.clear()
        if (vm.feedManager == null) return
        // Only one empty placeholder is added to the list.
        vm.feedManager?.feedList?.items?.let {
            if (it.any { item -> item is EmptyStateItem }) return
        }
        vm.feedManager?.feedList?.items?.add(
            EmptyStateItem(emptyHeight),
        )
        // The insert is reported at the last index: if clearing left the list empty, the
        // placeholder is item 0 and notifyItemInserted(0) is sent.
        vm.feedManager?.feedList?.items?.let {
            vm.feedManager?.feedList?.notifyItemInserted(it.size - 1)
        }
    }
}
