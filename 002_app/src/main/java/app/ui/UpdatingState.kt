/*
 * Updating result with the target and current count; the toolbar component takes no action on it.
 */
package app.ui

data class UpdatingState(override val target: CameraLayoutItem, override val currentItemCount: Int) : CodedResult(target, currentItemCount) {
  override fun toString(): String = "Updating(layoutType=$target, currentItemCount=$currentItemCount)"
}
