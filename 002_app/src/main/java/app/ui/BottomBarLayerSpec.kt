package app.ui

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import java.util.Collections
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class BottomBarLayerSpec(layerContext: DataChannelHost) : LayerSpecImpl(layerContext) {
    init {
        val controlElement = ControlElementSpec()
        controlElement.bindGroups(
            ListFactory.listOf(
                ExtendedScreenGroupTop.primary,
                ExtendedScreenGroupBottom.first,
                ExtendedScreenGroupBottom.second,
                CommonGroupIds.shared,
                ExtendedScreenGroupBottom.third,
            )
        )
        registerElement(controlElement)
        groupableElement(this, R.id.jzr, AFwS189S0000000_22_I1.`get$arr$`(333))

        val linkWidgetSpec = GroupableElementSpecImpl(R.id.zka)
        val bottomGroups = ExtendedScreenGroupBottom.all
        linkWidgetSpec.bindGroups(bottomGroups)
        linkWidgetSpec.bindGroups(
            ListFactory.listOf(ExtendedScreenGroupBottom.second, CommonGroupIds.shared)
        )
        onAttach(linkWidgetSpec, AFwS189S0000000_22_I1.`get$arr$`(334))
        registerElement(linkWidgetSpec)

        val secondRowSpec = GroupableElementSpecImpl(R.id.a2f)
        secondRowSpec.bindGroups(bottomGroups)
        secondRowSpec.bindGroups(ListFactory.listOf(ExtendedScreenGroupBottom.second, CommonGroupIds.shared))
        registerElement(secondRowSpec)

        val shopAnnounceSpec = GroupableElementSpecImpl(R.id.wcj)
        shopAnnounceSpec.bindGroups(bottomGroups)
        shopAnnounceSpec.bindGroups(Collections.singletonList(CommonGroupIds.shared))
        onAttach(shopAnnounceSpec, AFwS189S0000000_22_I1.`get$arr$`(335))
        registerElement(shopAnnounceSpec)

        val bottomOnlySpec = GroupableElementSpecImpl(R.id.zs0)
        bottomOnlySpec.bindGroups(bottomGroups)
        registerElement(bottomOnlySpec)

        val shopExpressSpec = GroupableElementSpecImpl(R.id.wci)
        shopExpressSpec.bindGroups(bottomGroups)
        shopExpressSpec.bindGroups(Collections.singletonList(CommonGroupIds.shared))
        onAttach(shopExpressSpec, AFwS189S0000000_22_I1.`get$arr$`(336))
        registerElement(shopExpressSpec)

        groupableElement(this, R.id.niz, AFwS189S0000000_22_I1.`get$arr$`(337))
        groupableElement(this, R.id.bdy, AwS556S0100000_22_I1(layerContext, 617))
        groupableElement(this, R.id.user_info_container, AwS556S0100000_22_I1(layerContext, 618))

        val chatBtnSpec = GroupableElementSpecImpl(R.id.ncr)
        chatBtnSpec.bindGroups(bottomGroups)
        chatBtnSpec.bindGroups(ListFactory.mutableListOf(ExtendedScreenGroupBottom.second, CommonGroupIds.shared))
        if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(layerContext.getDataChannel())) {
            chatBtnSpec.bindGroup(ExtendedScreenGroupBottom.first)
        }
        registerElement(chatBtnSpec)

        groupableElement(this, R.id.pv4, AFwS189S0000000_22_I1.`get$arr$`(327))
        groupableElement(this, R.id.njd, AFwS189S0000000_22_I1.`get$arr$`(328))
        groupableElement(this, R.id.tqt, AwS556S0100000_22_I1(layerContext, 613))
        groupableElement(this, R.id.tqu, AwS556S0100000_22_I1(layerContext, 614))
        groupableElement(this, R.id.video_animate_container, AFwS189S0000000_22_I1.`get$arr$`(329))
        groupableElement(this, R.id.wpi, AFwS189S0000000_22_I1.`get$arr$`(330))
        groupableElement(this, R.id.eio, AwS556S0100000_22_I1(layerContext, 615))
        element(this, R.id.eka)

        val luckyCarSpec = GroupableElementSpecImpl(R.id.zda)
        luckyCarSpec.bindGroups(bottomGroups)
        luckyCarSpec.bindGroup(CommonGroupIds.shared)
        onAttach(luckyCarSpec, AwS556S0100000_22_I1(layerContext, 616))
        registerElement(luckyCarSpec)

        groupableElement(this, R.id.wpt, AFwS189S0000000_22_I1.`get$arr$`(331))
        groupableElement(this, R.id.nk5, AFwS189S0000000_22_I1.`get$arr$`(332))
    }
}
