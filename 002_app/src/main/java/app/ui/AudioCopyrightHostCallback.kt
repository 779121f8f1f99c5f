/*
 * Works like the session-based callback but reports to an EditAudioCopyrightDetectComponent. UI
 * calls are posted to the main thread, and result 3 returns before any code handling.
 */
package app.ui

class AudioCopyrightHostCallback(
    private val publishHost: EditAudioCopyrightDetectComponent,
) : CopyrightDetectCallback {
    override fun onDetectResult(result: Int, extra: Map<String, String>?, code: Int, detectType: Int) {
        when (result) {
            1 -> {
                MainThreadExecutor.post {
                    publishHost.showProcessDialog(1)
                }
            }
            3 -> {
                return
            }
        }
        when (code) {
            102 -> {
                MainThreadExecutor.post {
                    publishHost.onAppealTimeOut()
                }
            }
            103 -> {
                // The duration is taken on the calling thread, before onDetectComplete is queued.
                publishHost.getEditModel().creativeModel.audioCopyrightDetectModel.detectDuration =
                    System.currentTimeMillis() - publishHost.getEditModel().creativeModel.audioCopyrightDetectModel.detectStart
                MainThreadExecutor.post {
                    publishHost.onDetectComplete(extra, detectType)
                }
            }
        }
        // Runs synchronously after the posts and only when UploadFlagHolder.uploadFlag is on;
        // result 3 never reaches this point.
        if (result == 1 || result == 2) {
            if (UploadFlagHolder.uploadFlag) {
                publishHost.handleDetectResult(publishHost.getEditModel())
            }
        }
    }
}
