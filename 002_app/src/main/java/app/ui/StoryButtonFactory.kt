/*
 * Builds the full-width action button for a story in one of two styles: a feed-post style with one
 * label and button variant, or a transparent style with another label, a themed text colour and
 * vertical margins. Clicks forward to the supplied callback.
 */
package app.ui

import android.graphics.Color
import android.widget.LinearLayout
import online.lihon.tiktok.R

object StoryButtonFactory {
    @JvmStatic
    fun createButton(activity: HostActivity, isFeedItemPost: Boolean, onClick: () -> Unit): ButtonView =
        ButtonView(activity, null, 6, 0).apply {
            setTextAllCaps(false)
            if (isFeedItemPost) {
                text = activity.getString(R.string.lrh)
                setButtonVariant(0)
            } else {
                text = activity.getString(R.string.lri)
                setButtonVariant(1)
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(StringResources.resolveColor(R.attr.a2c))
            }
            setButtonSize(3)
            setBackgroundRadius(10)
            // Height is fixed at 48dp while width fills the parent row.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                48.dp.toPx()
            ).apply {
                if (!isFeedItemPost) {
                    setMargins(0, 4.dp.toPx(), 0, 6.dp.toPx())
                }
            }
            this.layoutParams = layoutParams
            setClickAction { onClick() }
        }
}
