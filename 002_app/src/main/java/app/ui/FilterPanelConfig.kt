/*
 * Holds the filter panel's display options; a resource id of 0 makes the adapter and holder use
 * built-in drawables.
 */
package app.ui

import android.widget.TextView

class FilterPanelConfig(
    val itemMargin: Int = 16,
    val itemShowBorder: Boolean = true,
    val cornerRadiusSetup: Function1<in CornerRadiusTarget, Unit>? = null,
    val textSetup: Function1<in TextView, Unit>? = null,
    val iconResId: Int = 0,
    val placeholderResId: Int = 0,
    val pinNormalFilter: Boolean = false
)
