/*
 * Routes an asynchronous result by the fixed branch. Branch 0 puts a loaded thumbnail bitmap on an
 * avatar view and passes it to an optional callback. Branch 1 closes a loading dialog and opens a
 * bulletin link through the fallback path. The fields are untyped and are cast differently in each
 * branch, and any other branch value does nothing.
 */
package Y

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ui.AvatarImageView
import app.ui.Consumer2
import app.ui.DialogUtils
import app.ui.BulletinNavigator
import app.ui.LoadingDialog3
import app.ui.TraceLogger

class BulletinThumbnailConsumer(
    @JvmField var context: Any?,
    @JvmField var view: Any?,
    @JvmField var tag: String?,
    @JvmField var callback: Any?,
    @JvmField val branch: Int,
) : Consumer2 {

    override fun accept(o: Any?) {
        when (branch) {
            0 -> acceptThumbnail(o)
            1 -> acceptOpenLink(o)
        }
    }

    private fun acceptThumbnail(o: Any?) {
        TraceLogger.begin("LocalImageThumbnailUtils@890.load\$disposable\$1")
        val bitmap = o as Bitmap?
        val imageView = view as AvatarImageView
        // The image is set only when the view's tag still equals the tag given at construction and
        // the bitmap is non-null. Otherwise the view is left as it is and the callback receives
        // null.
        if (imageView.tag == tag && bitmap != null) {
            imageView.setController(null)
            val drawable = BitmapDrawable((context as Context).resources, bitmap)
            imageView.hierarchy.setImage(drawable, 1.0f, true)
            @Suppress("UNCHECKED_CAST")
            (callback as ((Bitmap?) -> Unit)?)?.invoke(bitmap)
        } else {
            @Suppress("UNCHECKED_CAST")
            (callback as ((Bitmap?) -> Unit)?)?.invoke(null)
        }
        TraceLogger.end("LocalImageThumbnailUtils@890.load\$disposable\$1")
    }

    private fun acceptOpenLink(o: Any?) {
        TraceLogger.begin("BulletinBoardUtils@33ce.openLinkInBulletin\$3")
        (view as LoadingDialog3?)?.let { d ->
            d.dismiss()
            DialogUtils.dismiss(d)
        }
        @Suppress("UNCHECKED_CAST")
        BulletinNavigator.openFallback(
            context as Context?,
            tag,
            callback as Map<String, Long>?
        )
        TraceLogger.end("BulletinBoardUtils@33ce.openLinkInBulletin\$3")
    }
}
