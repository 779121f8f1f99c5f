/*
 * Photo preload task that asks the text-to-image service to preload, doing nothing when no
 * implementation is found.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService

@TaskMeta(biz = "Photo")
class TextToImagePreloadTask : PreloadTask {
    override fun run(context: Context) {
        pluggableSpi<ITextToImageService>()?.preload()
    }
}
