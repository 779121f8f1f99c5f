/*
 * Edit-entered result for a layout target, carrying the target's item count.
 */
package app.ui

data class EnteredEditState(override val target: CameraLayoutItem) : CodedResult(target, target.itemCount) {
  override fun toString(): String = "EnteredEdit(layoutType=$target)"
}
