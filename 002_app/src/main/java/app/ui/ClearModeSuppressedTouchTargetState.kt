/*
 * Pairs a view with its clickable, long-clickable, enabled, focusable and accessibility-importance
 * values.
 */
package app.ui

import android.view.View

data class ClearModeSuppressedTouchTargetState(
    val view: View,
    val clickable: Boolean,
    val longClickable: Boolean,
    val enabled: Boolean,
    val focusable: Boolean,
    val importantForAccessibility: Int
)
