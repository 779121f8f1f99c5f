/*
 * Suspends until the picture crop fragment's view model can supply a style result, then returns
 * it. A style already held by the LiveData is returned directly. If there is none, a
 * PictureStyleObserver wrapping the continuation is attached to the fragment's view lifecycle.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class EffectImgPictureCropStyleTask(private val fragment: EffectImgPictureCropFragment) {
    suspend fun run(): app.ui.EffectIconResult {
        // Uses the current style, or waits for the first one to be posted
        val style = suspendCancellableCoroutine<app.ui.EffectIconResult> { continuation ->
            val styleLiveData = fragment.viewModel().styleLiveData
            // When this read is non-null, the continuation is resumed here, and no observer is
            // ever added.
            val postValue = styleLiveData.getValue()
            if (postValue == null) {
                // The fragment's view must already be created, because Fragment throws
                // IllegalStateException when asked for the view lifecycle owner without one.
                styleLiveData.observe(fragment.getViewLifecycleOwner(), PictureStyleObserver(continuation))
            } else {
                continuation.resume(postValue)
            }
        }
        return style
    }
}
