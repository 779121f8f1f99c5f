/*
 * Preparing state for a layout type; unlike the other states, it is not a CodedResult.
 */
package app.ui

data class PreparingState2(
  val layoutType: CameraLayoutItem
) : ItemState() {
  override fun toString(): String = "Preparing(layoutType=$layoutType)"
}
