/*
 * A keyframe cell that inflates its own layout, builds a lazy SearchDetailKeyframeSheetVM when the
 * cell is constructed, and reports each bound item to that view model. It also sets whether
 * keyframes are on and which wave animation to play, and always uses the dark wave.
 */
package com.ss.android.ugc.aweme.search.detail.keyframe.ui

import app.ui.ActivityVMScope
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.KeyframeConfig
import app.ui.KeyframeItem
import app.ui.RootVMScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.search.detail.keyframe.viewmodel.SearchDetailKeyframeSheetVM

import online.lihon.tiktok.R

class KeyframeCellImageStyle : BaseKeyframeCell<KeyframeItem>() {

    override fun getLayoutId(): Int = R.layout.f35

    // Builds the view-model lazy that matches the configured VM scope.
    private val keyframePanelVM: SearchDetailKeyframeSheetVM by run {
        val cell = this
        // The scope is fixed here; the when tests it top to bottom, so the DefaultVMScope check is
        // the one that matches unless an earlier check also does.
        val scope: Any = DefaultVMScope
        val vmClass = SearchDetailKeyframeSheetVM::class
        // Keys the view model by the class's JVM name, so it is the same string for every instance
        // of this cell.
        val keyFactory = { vmClass.java.name }
        val stateReducer = { state: Any? -> state }
        when {
            scope == RootVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { state: Any? -> state },
                { cell }, { cell }, { cell }, stateReducer, { cell }, null, { cell }
            )
            scope is CustomVMScope -> {
                val ownerProvider = { cell }
                // The lazy runs resolveOwner once, on the first call to any of the providers
                // below, and every later call reuses that owner.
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
                // Because run builds the delegate as the property is set up, an unsupported scope
                // throws while the cell is constructed, not on first use.
                if (scope != ActivityVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // Unlike the default branch, this one passes null for two of the owner providers.
                AssemVMLazy(
                    { vmClass }, keyFactory, { state: Any? -> state },
                    { cell }, { cell }, { cell }, stateReducer, null, null, { cell }
                )
            }
        }
    }

    override fun bindKeyframeItem(keyframeItem: KeyframeItem) {
        // Sends the adapter position along with the item so the view model can tell rows apart.
        keyframePanelVM.onKeyframeItemBound(
            bindingAdapterPosition,
            keyframeItem
        )
    }

    /**
     * Read once per cell at construction, so a later config change is not seen by cells that
     * already exist.
     */
    override val keyframeEnabled: Boolean = KeyframeConfig.isKeyframeEnabled()

    override val animationRawRes: Int
        get() = R.raw.tux_lottie_common_search_videocover_wave_dark
}
