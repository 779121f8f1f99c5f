/*
 * Loads the face stretch saved under the request's id, resolves its resource effect through the
 * fragment's resource view model, reports an edit event, and then applies that effect to the
 * fragment's liquefy view model. A missing face stretch or a missing effect stops the run early
 * after logging. Every exit path ends the trace span that the first line opens, so begin and end
 * calls stay paired.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.FaceStretchData
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment
import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.FaceStretchResViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

class FaceStretchReClickCoroutine(
    val request: FaceStretchConfigItem,
    val fragment: FaceStretchLocalConfigsFragment
) {

    suspend fun run() {
        MethodTracer.begin("FaceStretchLocalConfigsFragment@720d.handleReClick\$1")
        val faceStretch: FaceStretchData? = FaceStretchServiceLocator.get().loadFaceStretch(request.id)
        // A null result means nothing is reported or applied, and the trace is closed here because
        // the normal end call below is never reached.
        if (faceStretch == null) {
            Logger.e("FaceStretchLocalConfigsFragment", "handleReClick, faceStretch is null")
            MethodTracer.end("FaceStretchLocalConfigsFragment@720d.handleReClick\$1")
            return
        }
        val resViewModel: FaceStretchResViewModel = fragment.resViewModel
        val effect: Effect? = resViewModel.fetchResourceEffect(faceStretch)
        // The effect fetch can also come back empty; this exit mirrors the one above so the trace
        // span still ends.
        if (effect == null) {
            Logger.e("FaceStretchLocalConfigsFragment", "handleReClick, faceStretchResEffect is null")
            MethodTracer.end("FaceStretchLocalConfigsFragment@720d.handleReClick\$1")
            return
        }
        // The event is sent before the effect is applied, so it is recorded whenever an effect was
        // resolved.
        EventReporters.get()?.report(
            ReportParams.from(fragment),
            "face_stretch_saved_event",
            mapOf("event_type" to "edit")
        )
        // The Effect is converted to an asset item before it reaches applyAssetItem, which
        // receives true here.
        fragment.liquefyViewModel.applyAssetItem(AssetItemMapper.fromEffect(effect), true)
        MethodTracer.end("FaceStretchLocalConfigsFragment@720d.handleReClick\$1")
    }
}
