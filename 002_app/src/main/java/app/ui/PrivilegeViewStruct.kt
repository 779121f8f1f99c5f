/*
 * Groups the nullable views of one privilege row: container, icon, text and icon background.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

internal data class PrivilegeViewStruct(
    val container: LinearLayout?,
    val icon: ImageView?,
    val text: StyledTextView?,
    val iconBg: View?
)
