/*
 * Entrance mode that carries the panel target it is shown for.
 */
package app.ui

data class ShowAction2(val target: PanelTargetId) : MixStudioEntranceMode {
    override fun toString(): String = "Show(target=$target)"
}
