/*
 * Holds one tab's thumbnail, enter and exit camera ratios, tag, label and click action.
 */
package app.ui

import android.graphics.Bitmap

class TabButtonState(
    val thumbnail: Bitmap?,
    val enterSpec: CameraRatio?,
    val exitSpec: CameraRatio?,
    val tag: String,
    val label: String,
    val onClick: (() -> Unit)?
)
