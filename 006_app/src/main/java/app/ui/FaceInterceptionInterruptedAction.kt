/*
 * Handles an interrupted face-interception step. It checks the host for a face signal and logs one
 * of two show events depending on the result. It then builds a prompt with that flag and shows the
 * reminder on the activity.
 */
package app.ui

import android.app.Activity

class FaceInterceptionInterruptedAction(
    private val hostActivity: HostActivity,
    private val activity: Activity,
) {
    suspend fun run() {
        MethodTrace.begin("FaceInterceptionPreprocessTask@d2ef.onInterrupted\$1")
        val hasFace = FaceSignal.checkFaceSignal(hostActivity)

        if (hasFace) {
            FaceSignal.logEvent("ttcrt_album_use_aiself_reminder_show")
        } else {
            FaceSignal.logEventWithParams(
                "edit_profile_entrance_show",
                null,
            )
        }

        val prompt = FaceInterceptionPrompt(activity, hasFace)
        AlbumFaceDetectionComponent.Companion.showReminder(activity, hasFace, prompt)
        MethodTrace.end("FaceInterceptionPreprocessTask@d2ef.onInterrupted\$1")
    }
}
