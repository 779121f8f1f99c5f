/*
 * Holds a bitmap together with observable scale, offset, size and bounds states, and exposes
 * offset and size as their packed Long values.
 */
package app.ui

import android.graphics.Bitmap

class MediaTransformState(val bitmap: Bitmap) {
  /**
   * A new state starts at scale 1, with zero offset, zero size and zero bounds.
   */
  val scale = FloatStateFactory.create(1.0f)

  val offsetState = StateFactory.create(AnimationEvent(0L))

  val sizeState = StateFactory.create(PackedSize(0L))

  val boundsState = StateFactory.create(FloatRect.Zero)

  val bounds: FloatRect
    get() {
      return boundsState.value
    }

  val offset: Long
    get() {
      return offsetState.value.packedValue
    }

  val size: Long
    get() {
      return sizeState.value.packedValue
    }

  // Two states are equal when they wrap the same bitmap
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is MediaTransformState) return false

    return bitmap == other.bitmap
  }

}
