/*
 * Runs one no-voice check for a karaoke widget each time an item arrives, but only when the scene
 * is inactive and the scene type is 2. A check where both the host and the guests read as silent
 * raises noSoundCounter, and any sound resets the counter and the toast flag. When the counter
 * reaches toastThreshold, a toast runs once on the UI thread. At forceCloseCount, detection stops,
 * the view model pauses and times out, and the close is reported.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget
import kotlin.jvm.internal.AwS531S0100000_28_I1

/**
 * 麦克风静音检测
 */
class MicDetectionConsumer<T>(val widget: KaraokeHoverWidget) : Consumer1<T> {
    override fun accept(t: T) {
        TraceLogger.beginSection("KaraokeHoverWidget@cb85.startMicDetectionByScene${'$'}1")
        LogUtil.d(
            "KDetect#validCheck",
            "${widget.sceneState.isActive()}, ${widget.sceneType}, counter: ${widget.noSoundCounter}"
        )
        if (widget.sceneState.isActive().not() && widget.sceneType == 2) {
            val volume =
                widget.getStreamEngine()?.getAudioDeviceModule()?.getOption(3) ?:
                -1.0
            // A missing engine gives -1.0, which counts as sound. For example, 40.0 counts as
            // silent, while 0 and 95.0 do not.
            val hostNoSound = volume > 0 && volume < 95.0
            // Any mic mode other than 1 treats the guests as silent.
            val guestNoSound = if (widget.micMode != 1) {
                true
            } else {
                // An empty list, or any null entry, counts as sound.
                widget.volumeList.isNotEmpty() && widget.volumeList.all { it != null && it <= widget.volumeThreshold }
            }
            LogUtil.d("KDetect#getVol", "hostNoSound: $hostNoSound, volume: $volume")
            LogUtil.d("KDetect#multi", "guestNoSound: $guestNoSound, volList: ${widget.volumeList}")
            //检测自己与所有参与者的声音，判断是否没有人在说话
            if (hostNoSound && guestNoSound) {
                //无声音计数 +1
                widget.noSoundCounter++
                //达到强制撤麦阈值，自动下麦
                if (widget.noSoundCounter >= widget.forceCloseCount) {
                    LogUtil.d("KDetect#forceClose", "")
                    //自动停止检测
                    widget.stopMicDetection()
                    //撤麦
                    widget.viewModel?.pause(true)
                    widget.viewModel?.handleAction(ActionConstant.TIMEOUT)
                    KaraokeReporter.reportKCloseMic(widget.dataChannel, "force_close", "no_voice")
                } else if(widget.noSoundCounter >= widget.toastThreshold) {
                    //达到提示阈值，显示 toast
                    LogUtil.d("KDetect#toast", "toast shown: ${widget.toastShown}")
                    if (widget.toastShown.not()) {
                        widget.toastShown = true
                        UiThreadUtils.runOnUiThread(AwS531S0100000_28_I1(widget, 1240))
                    }
                }
            } else {
                widget.noSoundCounter = 0
                widget.toastShown = false
            }
        }
        return TraceLogger.endSection("KaraokeHoverWidget@cb85.startMicDetectionByScene${'$'}1")
    }
}
