/*
 * Applies one drag step to a media preview held in shared animatables. When the media is zoomed,
 * the packed drag is split into x and y, each axis is clamped so the media edges stay outside the
 * screen bounds, and only the offset moves. Otherwise the whole drag is added to the offset, and
 * the new vertical offset then sets drag progress, which in turn sets scale, so those three snaps
 * must run in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.math.abs

suspend fun dragOrFling(
  state: MediaGestureState,
  clampToBounds: Boolean,
  dragAmount: Long,
  offsetAnimatable: ObjectRef<ProgressSource<AnimationEvent, AnimationValue2>>,
  dragProgressAnimatable: ObjectRef<ProgressSource<Float, AnimationValue1>>,
  scaleAnimatable: ObjectRef<ProgressSource<Float, AnimationValue1>>,
  media: SocMediaResource,
  mediaSizeState: StateHolder<FloatSize>
) {
  val layoutBounds = state.layoutBounds
  val mediaBounds = MediaBounds.compute(MediaPreviewUtils.mediaSize(mediaSizeState, media), layoutBounds, clampToBounds)
  val screenBounds = state.screenBounds
  if (MediaPreviewUtils.isZoomed(scaleAnimatable)) {
    // Zoomed in: limit the drag so the media edges never move inside the screen bounds
    var dx = Float.fromBits((dragAmount shr 32).toInt())
    // dragAmount packs x as raw float bits in its high 32 bits and y in its low 32 bits.
    val dy = Float.fromBits((dragAmount and 0xffffffffL).toInt())
    // Media no wider than the screen gets no horizontal movement at all.
    if (mediaBounds.right - mediaBounds.left <= screenBounds.right - screenBounds.left) {
      dx = 0.0f
    } else if (dx > 0.0f) {
      // Example: media left -50, screen left 0 and dx 80 would put the left edge at 30, so dx
      // shrinks to 50 and the two left edges meet.
      if (mediaBounds.left + dx > screenBounds.left) {
        dx = screenBounds.left - mediaBounds.left
      }
    } else if (mediaBounds.right + dx < screenBounds.right) {
      dx = screenBounds.right - mediaBounds.right
    }
    // The vertical axis follows the same rules, using height, top and bottom.
    val clampedDy = if (mediaBounds.bottom - mediaBounds.top <= screenBounds.bottom - screenBounds.top) {
      0.0f
    } else if (dy > 0.0f) {
      if (mediaBounds.top + dy > screenBounds.top) screenBounds.top - mediaBounds.top else dy
    } else if (mediaBounds.bottom + dy < screenBounds.bottom) {
      screenBounds.bottom - mediaBounds.bottom
    } else {
      dy
    }
    // Pack the clamped x and y back into one offset value
    val clampedDrag = (dx.toRawBits().toLong() shl 32) or (clampedDy.toRawBits().toLong() and 0xffffffffL)
    MediaPreviewUtils.logger.log(
      "drag: ${AnimationEvent(dragAmount)} -> ${AnimationEvent(clampedDrag)}. final media bound=$mediaBounds, screenBound=$screenBounds"
    )
    val offset = offsetAnimatable.element
    offset.snapTo(offset.value + AnimationEvent(clampedDrag))
    return
  }
  // Not zoomed: follow the drag and shrink the media as it moves toward dismissal
  val offset = offsetAnimatable.element
  offset.snapTo(offset.value + AnimationEvent(dragAmount))
  // Progress is the absolute y offset over screen height, clamped to 0..1, and is read after the
  // snap above so it includes this drag; for example, y 400 on height 1600 gives 0.25.
  dragProgressAnimatable.element.snapTo(
    (abs(Float.fromBits((offsetAnimatable.element.value.packedValue and 0xffffffffL).toInt())) /
      (screenBounds.bottom - screenBounds.top)).coerceIn(0.0f, 1.0f)
  )
  // Scale falls linearly to half size at full progress, so progress 0.25 gives 0.875.
  scaleAnimatable.element.snapTo(1.0f - dragProgressAnimatable.element.value * 0.5f)
}
