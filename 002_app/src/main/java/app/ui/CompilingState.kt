/*
 * Compiling result for a layout target, carrying the target's own item count.
 */
package app.ui

data class CompilingState(override val target: CameraLayoutItem) : CodedResult(target, target.itemCount) {
  override fun toString(): String = "Compiling(layoutType=$target)"
}
