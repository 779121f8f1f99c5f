package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkLinkMicLandscapeSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class LandscapeLinkMicLayerSpec(landscapeHost: LandscapeHost) : LayerSpecImpl(landscapeHost) {
    override fun enableWidgetPlaceholderOpt(id: Int): Boolean {
        if (!LiveSdkLinkMicLandscapeSetting.isEnable()) {
            return false
        }
        if (id == R.id.mq2) {
            return WidgetPlaceholderOptSetting.enableKaraokeHoverBallContainerOpt()
        }
        if (id == R.id.q35) {
            return WidgetPlaceholderOptSetting.enableNormalInteractWindowContainerOpt()
        }
        return false
    }

    init {
        if (LiveSdkLinkMicLandscapeSetting.isEnable()) {
            placeholderElement(R.id.q35)
        }
        placeholderElement(R.id.viewer_wishes_container, AFwS189S0000000_22_I1.`get$arr$`(149))
        element(R.id.hj2)
        val attachedElement = ElementBase(R.id.okj)
        attachedElement.onAttach(AFwS189S0000000_22_I1.`get$arr$`(150))
        registerElement(attachedElement)
        groupableElement(R.id.oki, AFwS189S0000000_22_I1.`get$arr$`(151))
        groupableElement(R.id.je2, AwS556S0100000_22_I1(landscapeHost, 334))
        element(R.id.mtf)
        placeholderElement(R.id.bdl)
        element(ChatCommentElement(landscapeHost))
        element(R.id.x2g)
        val elementInitializer = AwS556S0100000_22_I1(landscapeHost, 340)
        val elementSpec = ElementSpecImpl(R.id.eka)
        elementInitializer.invoke(elementSpec)
        registerElement(elementSpec)
        groupableElement(R.id.oeg, AwS556S0100000_22_I1(landscapeHost, 335))
        val menuElement = ElementBase(R.id.dvt)
        menuElement.bindGroup(ElementGroups.MENU)
        menuElement.onAttach(AwS556S0100000_22_I1(landscapeHost, 336))
        registerElement(menuElement)
        val menuElement2 = ElementBase(R.id.xzn)
        menuElement2.bindGroup(ElementGroups.MENU)
        menuElement2.onAttach(AwS556S0100000_22_I1(landscapeHost, 337))
        registerElement(menuElement2)
        val menuElement3 = ElementBase(R.id.w3t)
        menuElement3.bindGroup(ElementGroups.MENU)
        menuElement3.onAttach(AwS556S0100000_22_I1(landscapeHost, 338))
        registerElement(menuElement3)
        groupableElement(R.id.xnw, AwS556S0100000_22_I1(landscapeHost, 339))
        registerElement(GiftIconElementSpec(landscapeHost))
        val landscapeElementSpec = LandscapeElementSpec(landscapeHost)
        landscapeElementSpec.bindGroups(ElementGroups.OVERLAY)
        registerElement(landscapeElementSpec)
        groupableElement(R.id.eio, AwS556S0100000_22_I1(landscapeHost, 332))
        groupableElement(R.id.j9r, AwS556S0100000_22_I1(landscapeHost, 333))
        if (LiveSdkLinkMicLandscapeSetting.isEnable()) {
            CommonGroups.bind(this, R.id.mq2, null)
        }
    }
}
