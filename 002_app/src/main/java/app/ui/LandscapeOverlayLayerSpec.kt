package app.ui

import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class LandscapeOverlayLayerSpec(landscapeHost: LandscapeHost) : LayerSpecImpl(landscapeHost) {
    init {
        groupableElement(R.id.t7n, AFwS189S0000000_22_I1.`get$arr$`(168))
        val overlayElement = ElementBase(R.id.t7p)
        overlayElement.onAttach(AFwS189S0000000_22_I1.`get$arr$`(169))
        registerElement(overlayElement)
        ElementGroups.bindElement(this, R.id.t7i)
        groupableElement(R.id.t7h, AwS556S0100000_22_I1(landscapeHost, 353))
        groupableElement(R.id.jix, AFwS189S0000000_22_I1.`get$arr$`(170))
        groupableElement(R.id.nt_, AFwS189S0000000_22_I1.`get$arr$`(171))
        groupableElement(R.id.zm0, AFwS189S0000000_22_I1.`get$arr$`(172))
        groupableElement(R.id.j8c, AFwS189S0000000_22_I1.`get$arr$`(173))
        element(R.id.vs6)
    }
}
