/*
 * Builds the overlay layer with one element, R.id.ljj, which is given a CoverObserver and an empty
 * attach callback before it is registered.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class OverlayLayer(context: LayeredElementContext) : LayerSpecImpl(context) {

  init {
    ElementSpecImpl(R.id.ljj).also { elementSpec ->
      elementSpec.addSceneObserver(CoverObserver())
      elementSpec.onAttach { }
      registerElement(elementSpec)
    }
  }
}
