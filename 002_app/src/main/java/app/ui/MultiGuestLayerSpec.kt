/*
 * Builds the multi-guest layer's elements at construction. It follows the same sequence as the
 * guest layer but uses MultiGuestElementSpec and its own attach action for the R.id.wcp element.
 */
package app.ui

import com.bytedance.android.live.layer.ILayerService
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class MultiGuestLayerSpec(layerContext: DataChannelHost) : LayerSpecImpl(layerContext) {
    init {
        // The layer service is asked for an element spec only when the gift tray optimization
        // setting is on, and a null result adds nothing.
        if (LiveMultiGuestGiftTrayOptSetting.isOptimizeMultiGuest()) {
            val layerService = ServiceLocator3.getService(ILayerService::class.java)
            layerService.createElementSpec(layerContext)?.let { element(this, it) }
        }
        element(this, MultiGuestElementSpec(layerContext))
        element(this, ConstraintSpec(layerContext))
        element(this, R.id.wpk)

        // The attach action is set on this spec before it is registered.
        val spec = ElementSpecImpl(R.id.wcp)
        onAttach(spec, AwS556S0100000_22_I1(layerContext, 496))
        registerElement(spec)
    }
}
