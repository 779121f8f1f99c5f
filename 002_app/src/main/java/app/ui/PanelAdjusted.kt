/*
 * Pairs a panel adjustment with its bounds as a source value.
 */
package app.ui

data class PanelAdjusted(val adjustment: PanelAdjustment, val bounds: RectBounds2): PanelAdjustedSource
