/*
 * Pairs the view to render with a callback that takes a nullable string.
 */
package app.ui

import android.view.View

data class SummaryViewNode(
    val renderingView: View,
    val summaryUpdateCallback: (String?) -> Unit
)
