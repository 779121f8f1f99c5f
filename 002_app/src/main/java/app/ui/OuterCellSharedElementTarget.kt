/*
 * Pairs a View with its contentAid string as one value.
 */
package app.ui

import android.view.View

data class OuterCellSharedElementTarget(val view: View, val contentAid: String)
