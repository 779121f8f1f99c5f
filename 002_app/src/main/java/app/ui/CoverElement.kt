/*
 * Declares the cover element R.id.ljc, which is sized by a CoverSizeObserver that is given this
 * element.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class CoverElement(val context: LandscapeHost2) : ElementSpecImpl(R.id.ljc) {

  init {
    addSceneObserver(CoverSizeObserver(this))
    onAttach { }
  }
}
