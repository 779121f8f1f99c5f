/*
 * Media task that finds which album items contain a face and reports when any do. attach starts
 * FaceInterceptionInterruptedAction on the host activity's lifecycle scope. run first does the
 * default task run and may stop early on a FaceSignal check; otherwise it stores the items that
 * AiLivePhotoApi.hasFace accepts in models and then reports.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.launch

class FaceInterceptionTask(
    val enabled: Boolean = false
) : MediaTask {
    /**
     * Result of the last full run; an early return leaves the previous value in place.
     */
    var models: List<MediaModel> = emptyList()
    override val name: String = "face_interception"

    override fun attach(container: DiContainer?) {
        val activity = container?.resolve(Activity::class.java, null)
        if (activity !is HostActivity) return
        activity.lifecycleScope.launch(block = FaceInterceptionInterruptedAction(activity, activity))
    }

    override suspend fun prepare(intent: Intent) {
    }

    override suspend fun run(container: DiContainer?, intent: Intent) {
        TaskUtils.runDefault(this, intent)
        // FaceSignal is consulted only when enabled and the container yields a HostActivity; a
        // true result skips the face filtering and the report.
        if (enabled) {
            val activity = container?.resolve(Activity::class.java, null)
            if (activity is HostActivity && FaceSignal.check(activity)) {
                return
            }
        }
        
        val list = AlbumIntentMediaParser.parse(intent)
        // This check comes after runDefault, so the default run still happens before the missing
        // container throws.
        if (container == null) {
            throw IllegalStateException("Must register AlbumFaceDetectionComponent")
        }
        val api = container.resolve(AiLivePhotoApi::class.java, null)
        
        models = list.filter { api.hasFace(it) }
        if (models.isEmpty()) return
        
        TaskUtils.report(this, "has_face")
    }
}
