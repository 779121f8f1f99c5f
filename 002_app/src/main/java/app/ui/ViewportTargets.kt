/*
 * Groups a host and a chrome ViewGroup with a root View.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

data class ViewportTargets(
    val host: ViewGroup,
    val chrome: ViewGroup,
    val root: View,
)
