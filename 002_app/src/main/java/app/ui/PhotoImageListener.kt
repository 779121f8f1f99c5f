/*
 * Reports the outcome of a preview image load to PhotoPreview on the main thread: status 1 on
 * success, 2 with the throwable text on failure.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

class PhotoImageListener(
    val owner: PhotoPreview,
    val showFailure: Boolean
) : ImageLoadListener() {

    override fun onFailure(uri: Uri?, p1: View?, throwable: Throwable?) {
        // Both outcomes are reported only when showFailure is true.
        if (showFailure) {
            MainThreadExecutor.post { owner.reportLoadResult(2, "$throwable") }
        }
    }

    override fun onFinalImageSet(uri: Uri?, p1: View?, p2: LoadedImageInfo?, animatable: Animatable?) {
        MainThreadExecutor.post {
            if (showFailure) owner.reportLoadResult(1, "")
        }
    }
}
