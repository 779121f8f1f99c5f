/*
 * Abstract base for reused trending-list card slots. It lazily resolves a TrendingListViewModel
 * and sends every bind, payload binds included, through the subclass's bindData. After that it
 * raises the list state's position to this slot's position when that is larger. The other slot
 * lifecycle hooks are final and empty, so subclasses change binding only through bindData.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common

import adapters.PositionUpdateLambda
import adapters.ViewModelKeyAdapter
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import app.ui.ActualReceiver
import helpers.AssemBindable
import app.ui.AssemVMFactory
import helpers.BaseCardData
import helpers.ComponentParamsBuilder
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.ParamsResolver
import helpers.PlayableCell
import helpers.SlotItem
import helpers.TrendingListState

public abstract class ECTrendingBaseReusedAssem<T : ActualReceiver, R : BaseCardData> : 
    ReusedUISlotAssem<T>(), AssemBindable, PlayableCell {

    @JvmField
    val viewModelLazy: AssemVMLazy

    init {
        val viewModelClass = TrendingListViewModel::class
        // Nothing is created here; the view model is resolved on the first read of
        // viewModelLazy.value, with its owner taken from AssemVMFactory.ownerOf.
        viewModelLazy = AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder.defaultBuilder,
            ViewModelKeyAdapter(viewModelClass, 38),
            ComponentParamsBuilder.INSTANCE,
            null,
            true
        )
    }
    
    open fun bindData(item: R) {}

    public fun getViewModel(): TrendingListViewModel {
        return viewModelLazy.value as TrendingListViewModel
    }

    final override fun onViewRecycled() {}

    final override fun onPreBind(item: Any?) {}

    final override fun shouldBind(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so each update is a full rebind.
     */
    final override fun onBindWithPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    final override fun onBind(data: Any?) {
        val itemData = data as R
        bindData(itemData)

        // Keep the furthest bound position in the list state
        val vm = getViewModel()
        val position = ParamsResolver.position(this)
        val currentParams: TrendingListState = vm.getState() as TrendingListState
        // Position only grows: with state position 4, a slot binding at 7 stores 7, while one
        // binding at 2 leaves 4.
        if (currentParams.position < position) {
            vm.setState(PositionUpdateLambda(position, 3))
        }
    }

    final override fun unBind() {}
}
