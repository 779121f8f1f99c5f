/*
 * Declares the player frame element R.id.ljh and holds the margin animator that MarginAnimObserver
 * creates on first use and reuses. A FrameObserver is attached as well.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class PlayerFrameElement(val context: LandscapeHost2) : ElementSpecImpl(R.id.ljh) {

  var marginAnimator: ValueAnimator? = null

  init {
    onAttach { }
    addSceneObserver(MarginAnimObserver(this))
    addSceneObserver(FrameObserver(this))
  }
}
