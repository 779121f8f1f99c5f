/*
 * Wraps a view as a ViewComponentBase item, equal when the views are equal.
 */
package app.ui

import android.view.View

data class ComponentShowStatusExamine(
    val content: View
) : ViewComponentBase()
