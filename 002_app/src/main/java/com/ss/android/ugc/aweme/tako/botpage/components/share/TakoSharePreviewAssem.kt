/*
 * Renders an image preview from the `PreviewState` held in `TakoSharePreviewViewModel`, and sends
 * the preview's callbacks back to that view model. The view model's state drives `sr`. A dismiss
 * clears the preview, which removes the composable on the next state. A reset sets the alpha back
 * to 1. The assem must sit under a `TakoFragmentScope` parent.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.share

import androidx.compose.runtime.Composable
import app.ui.AssemVMFactory
import app.ui.ComponentMarkers
import app.ui.DslBuilderHolder
import app.ui.IdentityFunction
import app.ui.ImagePreview
import app.ui.PreviewState
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import tiktok.compose.assem.UiComposableAssem

class TakoSharePreviewAssem :
    UiComposableAssem<PreviewState>(), ScopeProvider {
    /**
     * The view model is created lazily through `AssemVMFactory`, with its class name passed as the
     * key lambda, so it is resolved on first access rather than at construction.
     */
    private val viewModel: TakoSharePreviewViewModel by run {
        val vmClass = TakoSharePreviewViewModel::class
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            DslBuilderHolder,
            ComponentMarkers.NOOP,
            { vmClass.java.name },
            IdentityFunction,
            null,
            true
        )
    }

    @Composable
    override fun sr(state: PreviewState) {
        // Nothing is composed while no preview is set, so `hidePreview` makes the preview
        // disappear.
        val preview = state.preview ?: return
        // Dismiss goes through `hidePreview`, which does nothing if the preview is already
        // cleared. Reset restores full opacity by setting alpha to 1f.
        ImagePreview(
            image = preview.image,
            slot = preview.slot,
            dismissSignal = state.dismissSignal,
            alpha = state.alpha,
            isVisible = preview.visible,
            onDismiss = { viewModel.hidePreview() },
            onReset = {
                viewModel.setPreviewAlpha(1f)
            }
        )
    }

    /**
     * This check and `getParentScopes` name the same single scope and must be kept in step.
     */
    override fun checkParentScope() {
        ScopeChecker.verify(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TakoFragmentScope::class.java)
        return scopes
    }
}
