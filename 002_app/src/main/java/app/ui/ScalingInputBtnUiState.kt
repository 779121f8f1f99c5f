/*
 * Immutable display state for a scaling input button.
 */
package app.ui

import X.GradientDrawableBuilder
import X.TuxIconParams
import android.graphics.drawable.Drawable

/**
 * Only icon and description are required; the flags default to true and the drawables to null.
 */
data class ScalingInputBtnUiState(
    val icon: TuxIconParams,
    val description: String,
    val flipDrawable: Drawable? = null,
    val show: Boolean = true,
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val tuxShape: GradientDrawableBuilder? = null
)
