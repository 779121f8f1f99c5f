/*
 * Adapts an effect controller and a camera controller to PanelHelperProvider. setEnabled forwards
 * to the effect controller, getSelectedIndex returns the result of addBitmapOverlay(null), and
 * getPanelHelper yields an EffectPanelHelper built over both controllers.
 */
package app.ui

import java.util.HashMap
import kotlin.jvm.internal.AwS523S0100000_20_I1

class StickerPanelPresenter3(
    private val effectController: EffectController2,
    private val cameraController: CameraControllerApi
) : PanelHelperProvider {

    private var cachedPanelHelper: EffectPanelHelper? = null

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
        if (lazyInitMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 43)) else null

    override fun setEnabled(enabled: Boolean) {
        effectController.setEnabled(enabled)
    }

    override fun getSelectedIndex(): Int {
        return effectController.addBitmapOverlay(null)
    }

    // A negative lazy mode goes through the lazy holder; otherwise the helper is cached on first use.
    override fun getPanelHelper(): PanelHelper? {
        if (lazyInitMode < 0) {
            return lazyPanelHelper!!.getValue() as PanelHelper?
        }
        var helper = cachedPanelHelper
        if (helper == null) {
            helper = EffectPanelHelper(effectController, cameraController)
            cachedPanelHelper = helper
        }
        return helper
    }
}
