/*
 * Base class for list cells on the Mix page that need the shared MixPageViewModel. The mixVM
 * getter resolves the view model on first use and keeps it afterwards. It either caches the result
 * in cachedMixVM or reads it from a lazy holder, depending on AssemConfig.vmCacheMode. findMixVM
 * looks for the view model in the enclosing Fragment first, then in the Activity. Each bind
 * publishes the bound item to the view model's itemLiveData. Each attach uses the view model's
 * statusLiveData to decide whether the cell spans the full row.
 */
package com.ss.android.ugc.aweme.ecommerce.arch

import app.ui.ActivityScope
import app.ui.AssemConfig
import app.ui.ChatContentType
import app.ui.ChunkListItem
import app.ui.DefaultScope
import app.ui.EmptyLazyProvider
import app.ui.FragmentScope
import app.ui.FullSpanLayoutParams
import app.ui.ItemEvent
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.ProvidedScope
import app.ui.ViewModelLocator
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.AssemPowerCell

/**
 * Mix 页面专用的 PowerCell 基类，自动注入 MixPageViewModel。
 *
 * 约束：
 * - Fragment 挂载 MixPageViewModel
 * - 或 Activity 共享同一个 MixPageViewModel
 */
abstract class MixAssemPowerCell<ASSEM : ReusedUISlotAssem<out ChatContentType>, ITEM : ListItem>(

) : AssemPowerCell<ASSEM, ITEM>() {

    /**
     * Filled on the first mixVM read when vmCacheMode is zero or greater; nothing in this class
     * clears it afterwards.
     */
    var cachedMixVM: MixPageViewModel? = null

    // A negative mode resolves the view model through a lazy holder instead of the cached field
    val vmCacheMode: Int = AssemConfig.vmCacheMode

    /**
     * vmCacheMode is fixed when the cell is constructed, so this holder is non-null exactly when
     * the getter takes the branch that dereferences it with !!.
     */
    val lazyMixVM: LazyValue<MixPageViewModel>? =
        if (vmCacheMode < 0) LazyFactory.create { findMixVM() } else null

    val mixVM: MixPageViewModel
        get() {
            if (vmCacheMode < 0) {
                return lazyMixVM!!.value
            }
            var model = cachedMixVM
            if (model == null) {
                model = findMixVM()
                cachedMixVM = model
            }
            return model
        }

    /**
     * A Fragment owner takes precedence over an Activity owner. If neither is found, the method
     * throws IllegalStateException instead of creating an unscoped view model.
     */
    fun findMixVM(): MixPageViewModel {
        if (ViewModelLocator.findFragment(this) != null) {
            return mixVMLazy(FragmentScope).value
        }
        if (ViewModelLocator.findActivity(this) == null) {
            throw IllegalStateException("No mounted MixPageViewModel found in Fragment or Activity.")
        }
        return mixVMLazy(ActivityScope).value
    }

    /**
     * Builds the AssemVMLazy for the given scope, always using the class's Java name as the key.
     * From findMixVM only ActivityScope and FragmentScope arrive here, and their !! dereferences
     * rely on findMixVM having already found the owner. A ProvidedScope resolves its owner through
     * scope.resolve, and DefaultScope uses the cell itself. Any other scope throws
     * IllegalArgumentException.
     */
    private fun mixVMLazy(scope: Any): AssemVMLazy<MixPageViewModel> {
        val host = this
        val vmClass = MixPageViewModel::class
        val keyFactory = { vmClass.java.name }
        return when {
            scope == ActivityScope -> AssemVMLazy(
                { vmClass }, keyFactory, { it },
                { ViewModelLocator.findActivity(host)!! }, { ViewModelLocator.findActivity(host)!! },
                { host }, { it }, { host }, null,
                { host }
            )
            scope is ProvidedScope -> {
                val hostProducer = { host }
                // Wrapping the owner in a lazy value means scope.resolve runs at most once,
                // however many of the owner lambdas below are called.
                val parent = LazyFactory.create { scope.resolve(hostProducer()) }
                AssemVMLazy(
                    { vmClass }, keyFactory, EmptyLazyProvider(),
                    { parent.value }, { parent.value },
                    { host }, { it }, { parent.value }, { parent.value },
                    { parent.value }
                )
            }
            scope == FragmentScope -> AssemVMLazy(
                { vmClass }, keyFactory, { it },
                { ViewModelLocator.findFragment(host)!! }, { ViewModelLocator.findFragment(host)!! },
                { host }, { it }, { host }, null,
                { host }
            )
            else -> {
                if (scope != DefaultScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { vmClass }, keyFactory, { it },
                    { host }, { host },
                    { host }, { it }, null, null,
                    { host }
                )
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val current = item
        if (current is ChunkListItem) {
            val style = current.mixStyle
            // A cell spans the full row when its style has one column, or when the style allows
            // dynamic span and the view model's status value is 1. For example, a style with
            // column = 2 and isDynamicSpanSize = true spans the full row only while the status
            // value is 1. The cast requires the item view's layout params to be
            // FullSpanLayoutParams; any other type throws ClassCastException.
            val singleColumn = style != null && style.column == 1
            val dynamicFullSpan = style != null && style.isDynamicSpanSize &&
                mixVM.statusLiveData.value?.value == 1
            (itemView.layoutParams as FullSpanLayoutParams).isFullSpan = singleColumn || dynamicFullSpan
        }
    }

    /**
     * Declared final so no subclass can skip publishing the item. The first bind may be what
     * triggers resolution of the view model.
     */
    final override fun onBindItemView(u: ITEM) {
        super.onBindItemView(u)
        val data = mixVM.itemLiveData
        adapterPosition
        data.value = ItemEvent(u)
    }
}
