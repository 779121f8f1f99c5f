/*
 * Waits for the camera helper's dependency container, if it has one, and injects the awaited
 * result into the sink under the given host tag.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper

internal class EffectImgCameraInjectTask(
    private val sink: ComponentConstructor,
    private val sinkTag: ActivityHost,
    private val helper: EffectImgCreatorCameraHelper
) {
    suspend fun run() {
        val diContainer = helper.diContainer
        // A missing container is not treated as an error. In that case the sink receives null
        // instead of a component.
        val componentResult = if (diContainer == null) null else diContainer.await()
        sink.inject(sinkTag, componentResult)
    }
}
