/*
 * Holds one shared render container with its reference count and the host lifecycle owner and
 * observer attached to it; equality, hash and string form cover all four fields.
 */
package app.ui

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SharedRenderEntry(val renderContext: RenderContainer) {
  /**
   * Starts at 1 for the first holder; because equals and hashCode include this mutable count, two
   * entries for the same container stop being equal once their counts differ.
   */
  var refCount: Int = 1
  var lifecycleOwner: LifecycleOwner? = null
  var lifecycleObserver: LifecycleEventObserver? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SharedRenderEntry) {
      return false
    }
    if (renderContext != other.renderContext) {
      return false
    }
    if (refCount != other.refCount) {
      return false
    }
    if (lifecycleOwner != other.lifecycleOwner) {
      return false
    }
    if (lifecycleObserver != other.lifecycleObserver) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = renderContext.hashCode()
    result = result * 31 + refCount
    result = result * 31 + (lifecycleOwner?.hashCode() ?: 0)
    result = result * 31 + (lifecycleObserver?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "Entry(renderContext=$renderContext, refCount=$refCount, lifecycleOwner=$lifecycleOwner, lifecycleObserver=$lifecycleObserver)"
}
