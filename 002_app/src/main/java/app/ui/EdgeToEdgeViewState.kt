/*
 * Holds a view with its fitsSystemWindows flag and four padding values.
 */
package app.ui

import android.view.View

data class EdgeToEdgeViewState(
    val view: View,
    val fitsSystemWindows: Boolean,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int,
)
