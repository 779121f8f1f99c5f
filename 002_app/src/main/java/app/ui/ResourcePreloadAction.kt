/*
 * Preloads an image when invoked with a completion callback. Mode 0 prefetches to disk and mode 1
 * to memory, each after an ErrorToaster.post call keyed by appId. Both modes deliver the prefetch
 * result to a ResourceCompletion on the preload executor.
 */
package app.ui

import com.ss.android.ugc.aweme.image.exp.LsResourcePreloadItemModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS81S1000000_27_I1

/**
 * Runs a preload job for [mode] 0 or 1; any other mode completes right away.
 */
class ResourcePreloadAction(
    val mode: Int,
    val imageRequest: ImageRequest4,
    val appId: String,
    val scene: String,
    val model: LsResourcePreloadItemModel,
    val key: String,
) : ArityLambda(1), (Function0<Unit>) -> Unit {
    override fun invoke(t: Function0<Unit>) {
        val completion = ResourceCompletion(t, appId)

        when (mode) {
            0 -> {
                ErrorToaster.post(AwS81S1000000_27_I1(appId, 50))
                DraweeControllerFactory.getInstance().prefetchToDisk(imageRequest, null)
                    .subscribe(completion, ResourcePreloadCallbacks.executor)
                // Recording runs right after subscribing, so it happens whether or not the
                // prefetch later succeeds.
                ResourcePreloadHelper.recordPreload(appId, scene, model, key)
            }
            1 -> {
                ErrorToaster.post(AwS81S1000000_27_I1(appId, 51))
                DraweeControllerFactory.getInstance().prefetchToMemory(imageRequest, null)
                    .subscribe(completion, ResourcePreloadCallbacks.executor)
                ResourcePreloadHelper.recordPreload(appId, scene, model, key)
            }
            else -> {
                t.invoke()
            }
        }
    }
}
