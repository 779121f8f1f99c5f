/*
 * Applies the saved local config at a list position, marking that position as loading for the
 * whole apply. It then selects the position, reports a click event and clears the fragment's
 * applyJob.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment

class FaceStretchShowCoroutine(
    val fragment: FaceStretchLocalConfigsFragment,
    val position: Int
) {

    suspend fun run() {
        MethodTracer.begin("FaceStretchLocalConfigsFragment@720d.initView\$1\$1")
        fragment.setLoadingPosition(position)
        fragment.applyLocalConfig(position)
        // This runs only after applyLocalConfig returns, so the loading marker is reset to -1 just
        // once the apply has finished.
        fragment.setLoadingPosition(-1)
        fragment.setSelectedPosition(position)
        EventReporters.get()?.report(
            ReportParams.from(fragment),
            "face_stretch_saved_event",
            mapOf("event_type" to "click")
        )
        // Clears the fragment's applyJob reference once the steps above have completed.
        fragment.applyJob = null
        MethodTracer.end("FaceStretchLocalConfigsFragment@720d.initView\$1\$1")
    }
}
