/*
 * Registers the main content elements of the landscape host in a fixed order. Many are bound to
 * ElementGroups.defaultGroup through groupableElement, and others go through ElementGroups.addTo.
 * A few are plain elements with empty attach callbacks or no group. ChatEntryElement brings its
 * own observer and group, and R.id.lel is given a ContainerSceneObserver.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class MainContentLayer(context: LandscapeHost2) : LayerSpecImpl(context) {

  init {
    groupableElement(R.id.r_7) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    ElementSpecImpl(R.id.video_animate_container).apply {
      onAttach { }
    }.also { registerElement(it) }

    groupableElement(R.id.rat) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    groupableElement(R.id.wpi) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    // The ElementBase for R.id.bsc is registered with an empty attach callback and no group.
    ElementBase(R.id.bsc).apply {
      onAttach { }
    }.also { registerElement(it) }
    ElementGroups.addTo(this, R.id.user_info_container)
    ElementGroups.addTo(this, R.id.ncr)
    ElementGroups.addTo(this, R.id.p1w)
    ElementGroups.addTo(this, R.id.bdy)
    ElementGroups.addTo(this, R.id.tqt)
    ElementGroups.addTo(this, R.id.tqu)

    groupableElement(R.id.nrg) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    groupableElement(R.id.vp7) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    ChatEntryElement().also { registerElement(it) }
    // R.id.wci is registered bare, with no attach callback, group or observer.
    ElementSpecImpl(R.id.wci).also { registerElement(it) }
    element(R.id.xw5)
    element(R.id.ns4)
    element(R.id.mtm)
    ElementGroups.addTo(this, R.id.zs0)

    // This element binds to the default group inside its attach callback instead of at
    // construction, so the binding happens only once it is attached.
    ElementBase(2131402593).apply {
      onAttach { bindGroup(ElementGroups.defaultGroup) }
    }.also { registerElement(it) }
    groupableElement(R.id.fpt) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    groupableElement(R.id.xzo) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    groupableElement(R.id.j7b) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    groupableElement(R.id.ivr) { bindGroups(listOf(ElementGroups.defaultGroup)) }
    // R.id.lel is the only element in this layer that gets a scene observer added directly here.
    ElementSpecImpl(R.id.lel).also { elementSpec ->
      elementSpec.addSceneObserver(ContainerSceneObserver())
      registerElement(elementSpec)
    }
    ElementSpecImpl(R.id.tly).apply {
      onAttach { }
    }.also { registerElement(it) }
  }
}
