package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class InteractionLayerSpec(layerContext: LayeredElementContext) : LayerSpecImpl(layerContext) {
    init {
        groupableElement(this, R.id.jix, AwS556S0100000_22_I1(layerContext, 619))
        groupableElement(this, R.id.nt_, AwS556S0100000_22_I1(layerContext, 620))
        groupableElement(this, R.id.zm0, AFwS189S0000000_22_I1.`get$arr$`(339))

        val hostSpec = GroupableElementSpecImpl(R.id.li8)
        hostSpec.bindGroup(ExtendedScreenGroupBottom.first)
        hostSpec.bindGroups(ListFactory.listOf(
            CommonGroupIds.shared,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(hostSpec)

        registerElement(GroupableElementSpecImpl(R.id.ns4).apply {
            bindGroup(ExtendedScreenGroupBottom.first)
            bindGroups(ListFactory.listOf(
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third
            ))
        })

        registerElement(GroupableElementSpecImpl(R.id.x9w).apply {
            bindGroup(ExtendedScreenGroupBottom.first)
            bindGroups(ListFactory.listOf(
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third
            ))
        })

        registerElement(GroupableElementSpecImpl(R.id.jaz).apply {
            bindGroup(ExtendedScreenGroupBottom.first)
            bindGroups(ListFactory.listOf(
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third
            ))
        })

        registerElement(GroupableElementSpecImpl(R.id.b5u).apply {
            bindGroup(ExtendedScreenGroupBottom.first)
            bindGroups(ListFactory.listOf(
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third
            ))
        })

        registerElement(GroupableElementSpecImpl(R.id.qva).apply {
            bindGroup(ExtendedScreenGroupBottom.first)
            bindGroups(ListFactory.listOf(
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third
            ))
        })

        registerElement(GroupableElementSpecImpl(R.id.hj2).apply {
            bindGroup(ExtendedScreenGroupBottom.first)
            bindGroups(ListFactory.listOf(
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third
            ))
        })

        element(this, R.id.q92)
        element(this, R.id.wq7)
        groupableElement(this, R.id.niq, AFwS189S0000000_22_I1.`get$arr$`(338))
    }
}
