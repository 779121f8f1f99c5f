/*
 * View-model state pairing screen orientation with container layout info, equal only when both
 * fields are equal.
 */
package app.ui

class NimbleCardUIState(
  val screenOrientation: Int? = null,
  val containerLayoutInfo: ContainerLayoutInfo? = null
) : ViewModelState {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NimbleCardUIState) return false

    if (screenOrientation != other.screenOrientation) return false
    // This uses ContainerLayoutInfo's own equals, so state equality depends on how that type
    // defines it.
    if (containerLayoutInfo != other.containerLayoutInfo) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields hash to 0, so a state with both fields null hashes to 31 * 0 + 0 = 0.
    var result = screenOrientation.hashCode()
    result = 31 * result + containerLayoutInfo.hashCode()
    return result
  }

  override fun toString(): String {
    return "NimbleCardUIState(screenOrientation=$screenOrientation, containerLayoutInfo=$containerLayoutInfo)"
  }


}
