package app.ui

import androidx.compose.runtime.MutableState
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ugc.tools.aichateditor.chatpage.input.mediapreview.MediaPreviewItem

/**
 * Loads the cover of one media preview item into a [SimpleDraweeView], using the path or url
 * of the item with its fallback url, and reports load progress into [progress].
 */
internal class MediaPreviewCoverBinder(
    private val item: MediaPreviewItem,
    private val progress: MutableState<Float>,
) : Function1<SimpleDraweeView, Unit> {
    override fun invoke(view: SimpleDraweeView) {
        val key = MediaUriResolver.resolve(item.pathOrUrl, item.fallbackUrl)
        // A null or empty key leaves the view and progress untouched.
        if (key.isNullOrEmpty()) return
        val uri = UriProtector.parse(key)
        // Created on every bind but attached only when the controller is rebuilt.
        val onProgress = CoverLoadProgressCallback(progress)
        // The controller is only rebuilt when the uri changes.
        if (view.tag != uri) {
            view.tag = uri
            // Passing the old controller lets Fresco reuse it where it can, instead of allocating
            // a new one per uri change.
            view.controller =
                Fresco.newDraweeControllerBuilder()
                    .setOldController(view.controller)
                    .setUri(uri)
                    .setControllerListener(ProgressControllerListener(onProgress))
                    .build()
        }
    }
}
