package app.ui

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.TtliveGameObsLiveGoalAndGuessingAdaptSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import online.lihon.tiktok.R

class PublicScreenLayerSpec(layerContext: DataChannelHost) : LayerSpecImpl(layerContext) {
    init {
        element(this, R.id.ljj)

        val mainSpec = GroupableElementSpecImpl(R.id.by7)
        mainSpec.bindGroup(ExtendedScreenGroupBottom.first)
        mainSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.primary,
            CommonGroupIds.shared,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(mainSpec)

        val bgAnimSpec = BgAnimationSpec(layerContext)
        bgAnimSpec.bindGroup(ExtendedScreenGroupBottom.first)
        val templates = ListFactory.mutableListOf(CommonGroupIds.shared, ExtendedScreenGroupBottom.third)
        if (!LiveCommentPublicScreenBgOptSetting.getValue(true)) {
            templates.add(ExtendedScreenGroupTop.secondary)
        }
        bgAnimSpec.bindGroups(templates)
        registerElement(bgAnimSpec)

        val bgSpec = BackgroundElementSpec()
        bgSpec.bindGroup(ExtendedScreenGroupBottom.first)
        bgSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(bgSpec)

        val loadSpec = GroupableElementSpecImpl(R.id.nxi)
        loadSpec.bindGroup(ExtendedScreenGroupBottom.first)
        loadSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.tertiary,
            CommonGroupIds.shared,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(loadSpec)

        val midSpec = GroupableElementSpecImpl(R.id.rat)
        midSpec.bindGroup(ExtendedScreenGroupBottom.first)
        midSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared
        ))
        registerElement(midSpec)

        val commentSpec = GroupableElementSpecImpl(R.id.foa)
        commentSpec.bindGroup(ExtendedScreenGroupBottom.first)
        commentSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared,
            ExtendedScreenGroupTop.tertiary,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(commentSpec)

        val beautySpec = GroupableElementSpecImpl(R.id.fpt)
        beautySpec.bindGroup(ExtendedScreenGroupBottom.first)
        beautySpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared,
            ExtendedScreenGroupTop.tertiary,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(beautySpec)

        val inputSpec = GroupableElementSpecImpl(R.id.xkc)
        inputSpec.bindGroup(ExtendedScreenGroupBottom.first)
        inputSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared,
            ExtendedScreenGroupTop.tertiary,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(inputSpec)

        val redPacketSpec = GroupableElementSpecImpl(R.id.j1e)
        redPacketSpec.bindGroup(ExtendedScreenGroupBottom.first)
        redPacketSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared,
            ExtendedScreenGroupBottom.third
        ))
        registerElement(redPacketSpec)

        if (TtliveGameObsLiveGoalAndGuessingAdaptSetting.enable()) {
            val pkMidSpec = GroupableElementSpecImpl(R.id.r_7)
            pkMidSpec.bindGroup(ExtendedScreenGroupBottom.first)
            pkMidSpec.bindGroups(ListFactory.listOf(
                ExtendedScreenGroupTop.secondary,
                CommonGroupIds.shared
            ))
            registerElement(pkMidSpec)
        }

        val interactSpec = GroupableElementSpecImpl(R.id.nsf)
        interactSpec.bindGroup(ExtendedScreenGroupBottom.first)
        interactSpec.bindGroups(ListFactory.listOf(
            ExtendedScreenGroupTop.secondary,
            CommonGroupIds.shared,
            ExtendedScreenGroupTop.tertiary,
            ExtendedScreenGroupBottom.third
        ))
        onAttach(interactSpec, AFwS189S0000000_22_I1.`get$arr$`(326))
        registerElement(interactSpec)
    }
}
