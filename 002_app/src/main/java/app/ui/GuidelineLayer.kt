/*
 * Builds the layer that holds the player frame, the cover and six video guidelines, each guideline
 * with its own scene observer. Elements are registered in the order written, with the player frame
 * first. The start and end observers receive the host context, while the top, bottom, left and
 * right observers are built without arguments.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class GuidelineLayer(context: LandscapeHost2) : LayerSpecImpl(context) {

  init {
    element(PlayerFrameElement(context))
    element(CoverElement(context))

    // R.id.eke is registered with only an empty attach callback and no observer.
    ElementSpecImpl(R.id.eke).also { elementSpec ->
      elementSpec.onAttach { }
      registerElement(elementSpec)
    }

    ElementSpecImpl(R.id.video_start_guideline).also { elementSpec ->
      elementSpec.addSceneObserver(StartGuidelineObserver(context))
      elementSpec.onAttach { }
      registerElement(elementSpec)
    }

    // Unlike start and end, the top, bottom, left and right guidelines get no onAttach callback.
    ElementSpecImpl(R.id.video_top_guideline).also { elementSpec ->
      elementSpec.addSceneObserver(TopGuidelineObserver())
      registerElement(elementSpec)
    }

    ElementSpecImpl(R.id.video_end_guideline).also { elementSpec ->
      elementSpec.addSceneObserver(EndGuidelineObserver(context))
      elementSpec.onAttach { }
      registerElement(elementSpec)
    }

    ElementSpecImpl(R.id.video_bottom_guideline).also { elementSpec ->
      elementSpec.addSceneObserver(BottomGuidelineObserver())
      registerElement(elementSpec)
    }

    ElementSpecImpl(R.id.video_left_guideline).also { elementSpec ->
      elementSpec.addSceneObserver(LeftGuidelineObserver())
      registerElement(elementSpec)
    }

    ElementSpecImpl(R.id.video_right_guideline).also { elementSpec ->
      elementSpec.addSceneObserver(RightGuidelineObserver())
      registerElement(elementSpec)
    }
  }
}
