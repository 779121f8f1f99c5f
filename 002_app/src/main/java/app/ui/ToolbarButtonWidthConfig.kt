/*
 * Holds a toolbar position mode, FIXED by default, with optional minimum and maximum widths.
 */
package app.ui

data class ToolbarButtonWidthConfig(
    val mode: ToolbarPosition = ToolbarPosition.FIXED,
    val minWidth: Int? = null,
    val maxWidth: Int? = null
)
