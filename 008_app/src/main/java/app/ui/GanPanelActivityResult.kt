/*
 * Handles a media-picker result by taking the first chosen media path and checking it for a face
 * through the fragment's view model. Only when a face is found does it show the media and report
 * an analytics event. Each return ends the trace section opened at the start.
 */
package app.ui

import android.content.Intent
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment

suspend fun ganPanelActivityResult(intent: Intent, fragment: GanPanelFragment) {
    TraceLogger.begin("GanPanelFragment@9fd9.onActivityResult\$1")
    val chooser = MediaChooserProvider.getChooser()
    val mediaList = chooser?.getMediaList(intent)
    // When no chooser is registered or it returns no list, nothing happens, and the trace still
    // ends below.
    if (chooser != null && mediaList != null) {
        val firstMediaPath = ListUtils2.first(mediaList)?.path
        if (firstMediaPath.isNullOrEmpty()) {
            TraceLogger.end("GanPanelFragment@9fd9.onActivityResult\$1")
            return
        }
        // A photo without a face posts NoFaceTask to the main thread and returns before the panel
        // or analytics are touched.
        val hasFace = fragment.ganViewModel().hasFace(firstMediaPath)
        if (!hasFace) {
            MainThreadExecutor5.post(NoFaceTask(fragment))
            Logger15.i("GanPanelFragment", "onActivityResult, path does not contain face, early return.")
            TraceLogger.end("GanPanelFragment@9fd9.onActivityResult\$1")
            return
        }
        fragment.faceDetected = true
        fragment.photoPanel?.showMedia(mediaList)
        AnalyticsRegistry.getReporter()?.track(
            "face_fusion_camera_roll_select",
            MapUtils2.toMap(
                Pair("is_ame_data", "1"),
                Pair("ame_enter_from", fragment.ganViewModel().ameEnterFrom),
                Pair("add_method", "self_try"),
                Pair("enter_from", fragment.ganViewModel().enterFrom),
                Pair("user_status_ame_published", fragment.ganViewModel().userStatusAmePublished.toString()),
                Pair("is_from_custom_tab", fragment.ganViewModel().fromCustomTab())
            )
        )
    }
    TraceLogger.end("GanPanelFragment@9fd9.onActivityResult\$1")
}
