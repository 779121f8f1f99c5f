/*
 * Registers the live room elements. The link-mic and debug container entries depend on remote
 * settings that are read once, when the layer is constructed.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkLinkMicLandscapeSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import online.lihon.tiktok.R

class LiveRoomLayer(context: LayeredElementContext) : LayerSpecImpl(context) {

  init {
    registerElements()
  }

  private fun registerElements() {
    val initMarker = CommonGroups.initMarker
    registerElement(ElementIdHolder(R.id.fsi))
    registerElement(ElementIdHolder(R.id.nkr))
    // The three link-mic entries are added only if the landscape link-mic setting is on at
    // construction, and a later change in the setting does not add or remove them.
    if (LiveSdkLinkMicLandscapeSetting.isEnable()) {
      element(R.id.ttlive_link_layout_layer_root_anchor_point)
      placeholderElement(R.id.rd2)
      element(R.id.orp)
    }
    // R.id.li8 is registered and bound to the portrait group in both branches. The setting only
    // decides whether it is a placeholder or a full groupable element.
    if (WidgetPlaceholderOptSetting.enableInteractDebugInfoContainerOpt()) {
      placeholderElement(R.id.li8) { bindGroups(listOf(CommonGroups.portraitGroup)) }
    } else {
      groupableElement(R.id.li8) { bindGroups(listOf(CommonGroups.portraitGroup)) }
    }
  }
}
