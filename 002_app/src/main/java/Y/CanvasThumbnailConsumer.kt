/*
 * Handles one Consumer callback, chosen by kind. Kind 0 builds canvas data from an
 * AvatarCanvasSource and restores an editor from the holder's NLE data. It then patches the first
 * main-track video segment with the image path and gradient colors, saves both results on the
 * holder's model and reports true. Kind 1 puts a loaded Bitmap on an ImageView only while the
 * view's tag still equals path. The untyped target and callback are cast differently for each
 * kind, so the constructor arguments must match it.
 */
package Y

import X.AvatarCanvasHolder
import X.AvatarCanvasSource
import X.CanvasDataFactory
import X.Consumer
import X.ListUtils
import X.NleEditorProvider
import X.Tracing
import android.graphics.Bitmap
import android.widget.ImageView
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.util.Collections

class CanvasThumbnailConsumer(
    @JvmField var target: Any?,
    @JvmField var path: String?,
    @JvmField var callback: Any?,
    @JvmField val kind: Int
) : Consumer<Any?> {

    /**
     * Any kind other than 0 or 1 ignores the value.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> onCanvasCreated(value)
            1 -> onThumbnailLoaded(value)
        }
    }

    fun onCanvasCreated(value: Any?) {
        Tracing.beginSection("AvatarCreateCanvasData@a4a2.createNewCanvas\$1")
        value as AvatarCanvasSource
        // path overwrites the source's imagePath first, so the data list and the segment resource
        // use the same path.
        value.imagePath = path
        val singletonList = Collections.singletonList(value.imagePath)
        val data = CanvasDataFactory.create(value, singletonList)
        val editor = NleEditorProvider.create()
        editor.restore((target as AvatarCanvasHolder).model.getNleData())

        // Canvas 参数补丁
        val nLETrackSlot = ListUtils.getOrNull(0, editor.getModel().getMainTrack().getSlots()) as NLETrackSlot?
        nLETrackSlot?.getMainSegment()?.let {
            // Only a video segment is patched; a missing slot, missing main segment or non-video
            // segment leaves the restored data as it was before it is stored.
            val video = NLESegmentVideo.dynamicCast(it)
            if (video != null) {
                video.getAVFile()?.setResourceFile(value.imagePath)
                // colors.first and colors.second become the canvas start and end colors, each
                // converted from any Number to Int.
                video.getCanvasStyle()?.setStartColor((value.colors.first as Number).toInt())
                video.getCanvasStyle()?.setEndColor((value.colors.second as Number).toInt())
            }
        }

        // commit and done run before store, so the saved NLE data is taken after the patch.
        editor.commit()
        editor.done()
        (target as AvatarCanvasHolder).model.setNleData(editor.store())
        (target as AvatarCanvasHolder).model.setCanvasVideoData(data)
        (callback as Function1<Boolean?, Unit?>).invoke(true)
        Tracing.endSection("AvatarCreateCanvasData@a4a2.createNewCanvas\$1")
    }

    /**
     * A null bitmap or a view whose tag now holds another path leaves the view untouched, and the
     * optional callback gets null.
     */
    fun onThumbnailLoaded(value: Any?) {
        Tracing.beginSection("LocalImageThumbnailUtils@a178.load\$disposable\$1")
        value as Bitmap?

        if ((target as ImageView).tag == path && value != null) {
            (target as? ImageView)?.setImageBitmap(value)
            (callback as Function1<Bitmap?, Unit?>?)?.invoke(value)
        } else {
            (callback as Function1<Bitmap?, Unit?>?)?.invoke(null as Bitmap?)
        }
        Tracing.endSection("LocalImageThumbnailUtils@a178.load\$disposable\$1")
    }
}
