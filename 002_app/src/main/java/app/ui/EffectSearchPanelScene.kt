/*
 * Builds the search panel's container view, sized and shaded from the panel state, and wires it to
 * the model: visibility and error state go to the edit fragment, and the shared input flag slides
 * the panel.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

// region EffectSearchPanelScene
class EffectSearchPanelScene : BaseFragment2<EffectSearchPanelState, EffectSearchPanelConfig>() {
    private var editFragment: EditEffectFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Height comes from panelHeight in the state when the view is created; later height
        // changes do not resize it here.
        val panelView = ViewUtils.inflate(inflater, R.layout.c0c, group, false) as ViewGroup
        (panelView.layoutParams as ViewGroup.LayoutParams).also {
            it.height = modelHolder().value.panelHeight
            ViewUtils.applyLayoutParams(panelView, it)
        }
        // Only the two left corners are rounded, by 12 dp.
        panelView.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.bn
            topLeftRadius = DpConverter.dp(12)
            bottomLeftRadius = DpConverter.dp(12)
        }.build(requireSceneContext())
        return panelView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SceneHooks.install(this) { }
        SceneRegistry.register(this, "EffectSearchPanelScene") { }
        // The bound lambda reads isOpen fresh on each call rather than capturing it.
        SceneCallbacks.bind(this, "EffectSearchPanelScene") {
            modelHolder().value.isOpen
        }
        observeState(
            modelHolder(),
            PanelVisibleProperty,
            Lifecycle.State.STARTED
        ) { visible ->
            editFragment?.onVisibilityChange(visible)
        }
        editFragment?.visible?.let {
            observeLive(it) { }
        }
        // Computed once: with panelHeight 600 and collapsedOffset 100, the panel shifts down by
        // 500 when the flag is true and returns to 0 when it is false.
        val deltaInitial = modelHolder().value.panelHeight.toFloat() - modelHolder().value.collapsedOffset
        observeLive(panelConfig().flagStateProvider.invoke().flagState) { flagState ->
            this.view?.translationY = if (flagState) deltaInitial else 0f
        }
        editFragment?.setItemListener(SearchItemListener(this))
        observeStatic(
            scene = this,
            modelHolder = modelHolder(),
            property = EffectSearchPanelStateProperties.ErrorStateProperty,
            action = { error ->
                editFragment?.showError(error)
            }
        )
    }

    companion object {
        val PANEL_HEIGHT: Int = DimensionUtils4.dp(52)
    }

}
// endregion
