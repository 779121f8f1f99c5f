/*
 * Builds this layer's elements once, at construction. It first adds the element spec returned by
 * the layer service, then the interaction, constraint and plain elements, and finally an element
 * for R.id.wcp with an attach action.
 */
package app.ui

import com.bytedance.android.live.layer.ILayerService
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class GuestLayerSpec(layerContext: DataChannelHost) : LayerSpecImpl(layerContext) {
    init {
        val layerService = ServiceLocator3.getService(ILayerService::class.java)
        val guestLayer = layerService.createElementSpec(layerContext)
        // A null result from the service is skipped, and the remaining elements are still added.
        if (guestLayer != null) {
            element(this, guestLayer)
        }
        element(this, InteractionElementSpec(layerContext))
        element(this, ConstraintSpec(layerContext))
        element(this, R.id.wpk)

        val decorationSpec = ElementSpecImpl(R.id.wcp)
        onAttach(decorationSpec, AwS556S0100000_22_I1(layerContext, 327))
        registerElement(decorationSpec)
    }
}
