/*
 * Groups as one value the callbacks for closing, editing, opening settings, panel bounds and
 * adjustments, caption and script scrolling, plus a script scroll state holder.
 */
package app.ui

data class RecordTeleprompterActions(
    val onClose: () -> Unit,
    val onEdit: () -> Unit,
    val onOpenSettings: () -> Unit,
    val onPanelBoundsChanged: (RectBounds2) -> Unit,
    val onPanelAdjustmentFinished: (PanelAdjustment, RectBounds2) -> Unit,
    val onCaptionScrolled: (Boolean) -> Unit,
    val onScriptScrollInteraction: (scrollPx: Float, wasTapped: Boolean) -> Unit,
    val scriptScrollState: ValueHolder3<ScriptScrollState>,
)
