package app.ui

import com.ss.android.ugc.aweme.shortvideo.audio.copyright.AudioCopyrightProcessObserver

class AudioCopyrightDetectCallback(private val observer: AudioCopyrightProcessObserver) :
    CopyrightDetectCallback {
    override fun onDetectResult(result: Int, extra: Map<String, String>?, code: Int, detectType: Int) {
        PublishLogger.logMessage("audioCopyrightDetectInPublish -> AudioCopyrightDetect result: result = $result, code = $code")
        val source = observer.copyrightSource
        // If there is no current session, only the log line above runs.
        source.currentSession()?.run {
            val type = this.getDetectType()
            when (result) {
                1 -> {
                    MainThreadExecutor.post {
                        source.showProcessDialog(1)
                    }
                    this.setDetecting(false)
                }
                2 -> {
                    this.setDetecting(false)
                }
                3 -> {
                    MainThreadExecutor.post {
                        source.handleViolation(this)
                    }
                    // This is a non-local return from onDetectResult, so result 3 skips both the
                    // dialog dismissal and all code handling.
                    return
                }
            }
            MainThreadExecutor.post {
                source.dismissProcessDialog()
            }
            when (code) {
                102 -> {
                    MainThreadExecutor.post {
                        source.onAppealTimeOut(this)
                    }
                }
                103 -> {
                    PublishLogger.log(
                        AudioCopyrightLogTag.tag,
                        "BasePublishAudioCopyrightHandler -> AudioCopyrightDetect -> CODE_DETECT_COMPLETE",
                    )
                    // The duration is measured on the calling thread before the post, so
                    // main-queue delay is not counted; for example, a start of 1000 and a current
                    // time of 4500 give 3500.
                    source.editModel.creativeModel.audioCopyrightDetectModel.detectDuration =
                        System.currentTimeMillis() - source.editModel.creativeModel.audioCopyrightDetectModel.detectStart
                    MainThreadExecutor.post {
                        source.onDetectComplete(extra, type, this)
                    }
                }
            }
        }
    }
}
