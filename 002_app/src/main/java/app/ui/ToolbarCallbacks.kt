/*
 * Bundles the event handler with an optional button handler that does nothing by default.
 */
package app.ui

class ToolbarCallbacks @JvmOverloads constructor(
    val eventHandler: (TaskErrorEvent) -> Unit,
    val buttonHandler: (ToolbarCommand) -> Unit = {}
)
