/*
 * Suspends until the crop fragment's view model can supply a style result, then returns it. A
 * value already held by the LiveData is used at once. Otherwise a StyleObserver that holds the
 * continuation is registered against the fragment's view lifecycle.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.crop.EffectImgCropFragment
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class EffectImgCropStyleTask(private val fragment: EffectImgCropFragment) {
    suspend fun run(): app.ui.EffectIconResult {
        // Uses the current style, or waits for the first one to be posted
        val style = suspendCancellableCoroutine<app.ui.EffectIconResult> { continuation ->
            val styleLiveData = fragment.viewModel().styleLiveData
            // A non-null value resumes the coroutine immediately, and no observer is registered.
            val postValue = styleLiveData.getValue()
            if (postValue == null) {
                // Binding to the view lifecycle owner requires the fragment's view to exist when
                // run is called. Fragment throws IllegalStateException otherwise.
                styleLiveData.observe(fragment.getViewLifecycleOwner(), StyleObserver(continuation))
            } else {
                continuation.resume(postValue)
            }
        }
        return style
    }
}
