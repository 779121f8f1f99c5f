package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Loads an image url into a [SimpleDraweeView].
 */
internal class ImageUrlBinder(
    private val url: String,
) : Function1<SimpleDraweeView, Unit> {
    /**
     * The view's tag holds the last bound url; any other tag value forces a reload.
     */
    override fun invoke(view: SimpleDraweeView) {
        // An unchanged url leaves the tag as it is, so setImageURI is not called again.
        if (view.tag != url) {
            view.tag = url
            view.setImageURI(UriProtector.parse(url), null)
        }
    }
}
