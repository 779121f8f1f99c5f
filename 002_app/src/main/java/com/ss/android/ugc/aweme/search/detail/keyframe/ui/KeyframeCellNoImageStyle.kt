/*
 * A keyframe cell that inflates its own layout, builds a lazy SearchDetailKeyframeSheetVM when the
 * cell is constructed, and passes each bound item with its adapter position to that view model.
 * Unlike the image style, it picks a light or dark wave animation from the item view's current
 * theme.
 */
package com.ss.android.ugc.aweme.search.detail.keyframe.ui

import app.ui.ActivityVMScope
import app.ui.CustomVMScope
import app.ui.DarkModeUtils
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.KeyframeConfig
import app.ui.KeyframeItem
import app.ui.RootVMScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.search.detail.keyframe.viewmodel.SearchDetailKeyframeSheetVM

import online.lihon.tiktok.R

class KeyframeCellNoImageStyle : BaseKeyframeCell<KeyframeItem>() {

    override fun getLayoutId(): Int = R.layout.f36

    // Builds the view-model lazy that matches the configured VM scope.
    private val keyframePanelVM: SearchDetailKeyframeSheetVM by run {
        val cell = this
        // The scope is fixed here, and the when tests it in order, so the DefaultVMScope check
        // matches unless an earlier check also does.
        val scope: Any = DefaultVMScope
        val vmClass = SearchDetailKeyframeSheetVM::class
        // Keys the view model by the class's JVM name, the same string for every instance of this
        // cell.
        val keyFactory = { vmClass.java.name }
        val stateReducer = { state: Any? -> state }
        when {
            scope == RootVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { state: Any? -> state },
                { cell }, { cell }, { cell }, stateReducer, { cell }, null, { cell }
            )
            scope is CustomVMScope -> {
                val ownerProvider = { cell }
                // The lazy means resolveOwner runs only on the first call to any provider, and the
                // result is reused after that.
                val resolvedOwner = lazy { scope.resolveOwner(ownerProvider()) }
                AssemVMLazy(
                    { vmClass }, keyFactory, DefaultViewModelFactory(),
                    { resolvedOwner.value }, { resolvedOwner.value }, { cell }, stateReducer,
                    { resolvedOwner.value }, { resolvedOwner.value }, { resolvedOwner.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { state: Any? -> state },
                { cell }, { cell }, { cell }, stateReducer, { cell }, null, { cell }
            )
            else -> {
                // Any scope other than the four handled ones throws while the delegate is built
                // during construction.
                if (scope != ActivityVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // This branch passes null for two owner providers, where the default branch passes
                // the cell.
                AssemVMLazy(
                    { vmClass }, keyFactory, { state: Any? -> state },
                    { cell }, { cell }, { cell }, stateReducer, null, null, { cell }
                )
            }
        }
    }

    override fun bindKeyframeItem(keyframeItem: KeyframeItem) {
        // Forwards the row's adapter position together with its item.
        keyframePanelVM.onKeyframeItemBound(
            bindingAdapterPosition,
            keyframeItem
        )
    }

    /**
     * Fixed at construction; cells already built keep this value.
     */
    override val keyframeEnabled: Boolean = KeyframeConfig.isKeyframeEnabled()

    override val animationRawRes: Int
        get() = if(DarkModeUtils.isDarkMode(itemView.context)) {
            R.raw.tux_lottie_common_search_videocover_wave_dark
        } else {
            R.raw.tux_lottie_common_search_videocover_wave_light
        }
}
