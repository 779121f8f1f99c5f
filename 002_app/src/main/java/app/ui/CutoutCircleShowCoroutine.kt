/*
 * Waits one second, then sets diContainer to false and editPreviewApi to true; if the coroutine is
 * cancelled during the delay, neither value changes.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel
import kotlinx.coroutines.delay

internal suspend inline fun CutoutCircleShowCoroutine(model: AMEImageCutoutCircleViewModel) {
    TraceLogger.beginSection("AMEImageCutoutCircleViewModel@5a56.showCircle\$1")
    delay(1000)
    model.diContainer.value = false
    model.editPreviewApi.value = true
    TraceLogger.endSection("AMEImageCutoutCircleViewModel@5a56.showCircle\$1")
}
