/*
 * Re-anchors the receiver name's end edge depending on whether the host tag is shown, then
 * reapplies the layout params so the change takes effect.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R

object ReceiverNameLayoutHelper {
    fun updateNameConstraints(tvName: StyledTextView, showHostTag: Boolean) {
        val layout = tvName.layoutParams as ConstraintLayout.LayoutParams
        if (showHostTag) {
            // Ends the name at the tag's start with weight 1, letting it share the row with the
            // tag.
            layout.endToStart = R.id.tv_host_tag
            layout.endToEnd = ConstraintLayout.LayoutParams.UNSET
            layout.horizontalWeight = 1f
        } else {
            layout.endToStart = ConstraintLayout.LayoutParams.UNSET
            layout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // Ends at the parent instead; -1 is ConstraintLayout's unset weight.
            layout.horizontalWeight = -1f
        }
        tvName.setLayoutParams(layout)
    }
}
