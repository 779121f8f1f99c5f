/*
 * Ready result with a current item count; a count of one or less hides the layout panel.
 */
package app.ui

data class ReadyState4(
  override val target: CameraLayoutItem,
  override val currentItemCount: Int
) : CodedResult(target, currentItemCount) {
  override fun toString(): String = "Ready(layoutType=$target, currentItemCount=$currentItemCount)"
}
