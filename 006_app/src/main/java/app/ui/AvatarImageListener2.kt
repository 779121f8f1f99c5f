/*
 * Handles a finished image load for a media item. If the item still shows the URL and mode this
 * listener was created with, and its image view holds a drawable, it sets fallbackDrawable to a
 * newly created drawable, keeping the old one when createDrawable returns null. Every other
 * callback does nothing.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.widget.ImageView

class AvatarImageListener2(
    val item: MediaItemView,
    val expectedUrl: String?,
    val expectedMode: String?
) : ImageLoadListener {

    override fun onSubmit(uri: Uri) {}

    override fun onFinalImageSet(uri: Uri, view: View, info: LoadedImageInfo?, animatable: Animatable?) {
        // The item may have moved on to another URL or mode since this load began, so such late
        // results are dropped.
        if (item.currentUrl != expectedUrl || item.currentMode != expectedMode) return

        val image = item.imageView as ImageView
        val target = image.drawable ?: return

        val constantState = target.constantState
        if (constantState != null) {
            constantState.newDrawable()?.mutate()
        }

        val createdTarget = item.createDrawable()
        val nextMask = createdTarget ?: item.fallbackDrawable

        item.fallbackDrawable = nextMask
    }

    override fun onIntermediateImageSet(uri: Uri?, info: LoadedImageInfo?) {}

    override fun onIntermediateFailure(uri: Uri?, throwable: Throwable?) {}

    override fun onFailure(uri: Uri?, view: View?, error: Throwable?) {}

    override fun onRelease(uri: Uri?, view: View?) {}
}
