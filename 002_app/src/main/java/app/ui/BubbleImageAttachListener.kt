/*
 * Loads bubble images into a container's ImageView children once it attaches to a window, choosing
 * each child's urls from the model slot named by its tag; detaching does nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.iterator

class BubbleImageAttachListener(val model: BubbleImages) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val parent = v as ViewGroup
        for (child in parent.iterator()) {
            if (child is ImageView) {
                // An unknown tag or an absent slot gives null urls, which are still passed to the
                // loader.
                val imageUrls = when (child.tag) {
                    "top" -> model.top?.urls
                    "bottom" -> model.bottom?.urls
                    "halo" -> model.halo?.urls
                    else -> null
                }
                ImageLoader3.load().setUrls(imageUrls).into(
                    child
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
