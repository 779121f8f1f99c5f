/*
 * Loads a Lottie animation file through Forest into a LottieView. Callers set the weak target and
 * owner, then call start. start builds a FeedForestFetchRequestController with the shared
 * ForestHolder callbacks, installs success and failure handlers and executes it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.forest.Forest
import com.ss.android.ugc.aweme.utils.FeedForestFetchRequestController
import java.lang.ref.WeakReference

class ForestImageLoader(
    val config: ForestImageSource,
    val forest: Forest,
) {

    var target = WeakReference<LottieView>(null)

    var owner = WeakReference<LifecycleOwner>(null)

    var retryOnFailure = false

    val callbacks: ForestFetchCallbacks = ForestHolder.callbacks

    /**
     * Returns the controller so a caller can keep it. The lifecycle passed in is null if no owner
     * was set or it has been collected.
     */
    fun start(
        success: ((ForestImageLoader) -> Unit)?,
        failure: ((ForestImageLoader) -> Unit)?
    ): FeedForestFetchRequestController {
        val attach = ForestAttachCallback(this)

        val request = FeedForestFetchRequestController(
            config,
            forest,
            owner.get()?.lifecycle,
            callbacks
        )

        // The animation is set only if the view is still alive and the fetched path is an existing
        // regular file. Otherwise nothing happens and success is not invoked.
        request.success = {
            val animationView = target.get()
            if (animationView != null) {
                if (it.exists() && it.isFile) {
                    animationView.setFailureListener(attach)
                    animationView.setAnimation(it.inputStream(), it.absolutePath)
                    success?.invoke(this@ForestImageLoader)
                }
            }
        }

        // The failure callback is skipped when the view has already been collected.
        request.failure = {
            val animationView = target.get()
            if (animationView != null) {
                failure?.invoke(this@ForestImageLoader)
            }
        }

        request.execute()

        return request
    }
}
