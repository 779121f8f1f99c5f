/*
 * Adapts a PanelController to PanelHelperProvider. Enabling and selection are forwarded directly,
 * and getPanelHelper yields a ControllerPanelHelper over the same controller.
 */
package app.ui

import java.util.HashMap
import kotlin.jvm.internal.AwS523S0100000_20_I1

class StickerPanelLazyPresenter(private val controller: PanelController) : PanelHelperProvider {
    private var panelHelper: ControllerPanelHelper? = null

    /**
     * Read once per instance, so the helper path is fixed for the instance's lifetime.
     */
    private val lazyInitMode = FeatureFlags52.lazyMode

    init {
        HashMap<Any?, Any?>()
    }

    /**
     * Non-null exactly when the lazy mode is negative, the only case where getPanelHelper
     * dereferences it.
     */
    private val lazyPanelHelper: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 84)) else null

    override fun setEnabled(enabled: Boolean) {
        controller.setEnabled(enabled)
    }

    override fun getSelectedIndex(): Int {
        return controller.getSelectedIndex()
    }

    // A negative lazy mode goes through the lazy holder; otherwise the helper is cached on first use.
    override fun getPanelHelper(): PanelHelper? {
        if (lazyInitMode < 0) {
            return lazyPanelHelper!!.getValue() as PanelHelper?
        }
        var helper = panelHelper
        if (helper == null) {
            helper = ControllerPanelHelper(controller)
            panelHelper = helper
        }
        return helper
    }
}
