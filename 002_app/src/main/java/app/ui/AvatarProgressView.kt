/*
 * Shows a horizontal row of extra-small stacked avatars, one for each image URL it is given.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import online.lihon.tiktok.R

class AvatarProgressView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * The lookup is deferred so that it runs only after init has inflated the layout into this
     * view.
     */
    private val avatarsLazy: Lazy<AvatarStackView> = lazy {
        findViewById<AvatarStackView>(R.id.euh)
    }

    private fun getAvatars(): AvatarStackView = avatarsLazy.value

    init {
        orientation = HORIZONTAL
        ViewUtils.inflateInto(ViewUtils.layoutInflater(context), R.layout.cx8, this, true)
        getAvatars().setSize(AvatarSize.X_SMALL)
    }

    /**
     * Sets the total count first, then binds each URL at its list index; an empty list binds
     * nothing.
     */
    fun setProgress(progress: List<String>) {
        getAvatars().setTotalCount(progress.size)
        progress.forEachIndexed { index, url ->
            getAvatars().bind(
                index,
                url,
                ""
            )
        }
    }
}
