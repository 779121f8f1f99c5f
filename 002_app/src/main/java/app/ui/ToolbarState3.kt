/*
 * Holds an immutable toolbar state of flags, an optional count, a title and callbacks that default
 * to no-ops, so callers set only what they need.
 */
package app.ui

/**
 * Generated equals compares the lambdas by reference, so copies with fresh callbacks are unequal.
 */
data class ToolbarState3(
    val enabled: Boolean = true,
    val checked: Boolean? = null,
    val visible: Boolean? = null,
    val count: Int? = null,
    val title: String = "",
    val locked: Boolean = false,
    val loading: Boolean = false,
    val hidden: Boolean = false,
    val onPlayClick: () -> Unit = {},
    val onPauseClick: () -> Unit = {},
    val onStopClick: () -> Unit = {},
    val onResetClick: () -> Unit = {},
    val onEditClick: () -> Unit = {},
    val onDeleteClick: () -> Unit = {},
    val onShareClick: () -> Unit = {},
    val onUndoClick: () -> Unit = {},
    val onRedoClick: () -> Unit = {},
    val onDoneClick: () -> Unit = {},
    val onProgressChanged: (Int, Int) -> Unit = { _, _ -> }
)
