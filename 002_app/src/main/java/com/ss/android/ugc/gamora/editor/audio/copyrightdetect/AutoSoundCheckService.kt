/*
 * Implements the sound check service on top of a lazily created AudioCopyrightDetectAPI. Every
 * status request runs on the background dispatcher. The callback variants launch in the global app
 * scope and switch to the main dispatcher before calling back. awaitSoundCheck instead suspends
 * and returns the flag directly. A null response counts as disabled, except in addCheckListener,
 * which then skips its callback.
 */
package com.ss.android.ugc.gamora.editor.audio.copyrightdetect

import app.ui.AppCoroutineScope
import app.ui.Dispatchers2
import app.ui.SettingsManager2
import app.ui.launchCoroutine
import app.ui.runWithContext
import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.check.IAutoSoundCheckService

class AutoSoundCheckService : IAutoSoundCheckService {

    val api: AudioCopyrightDetectAPI by lazy {
        AudioCopyrightDetectAPI()
    }

    override fun isLongVideoAudioCopyrightDetectionEnabled(): Boolean {
        return SettingsManager2.getInstance().getBoolean(
            31744,
            "enable_long_video_audio_copyright_detection",
            true,
            true
        )
    }

    override fun updateSoundCheckStatus(function: () -> Unit) {
        AppCoroutineScope.GLOBAL.launchCoroutine(Dispatchers2.BACKGROUND) {
            // The response is discarded here. function runs on main only after this request
            // returns.
            api.getSoundCheckStatus()
            runWithContext(Dispatchers2.MAIN) {
                function()
            }
        }
    }

    override suspend fun awaitSoundCheck(): Boolean {
        return runWithContext(Dispatchers2.BACKGROUND) {
            val response = api.getSoundCheckStatus()
            // Suspends the caller until the background request finishes. A null response yields
            // false.
            response?.enableSoundCheck ?: false
        }
    }

    override fun querySoundCheckStatus(function: Function1<Boolean, Unit>, isNeedUpdate: Boolean) {
        AppCoroutineScope.GLOBAL.launchCoroutine(Dispatchers2.BACKGROUND) {
            val response = api.getSoundCheckStatus(isNeedUpdate)
            runWithContext(Dispatchers2.MAIN) {
                function(response?.enableSoundCheck ?: false)
            }
        }
    }

    override fun addCheckListener(function: Function1<Boolean, Unit>) {
        AppCoroutineScope.GLOBAL.launchCoroutine(Dispatchers2.BACKGROUND) {
            // Passes true as the update flag that querySoundCheckStatus takes as isNeedUpdate, and
            // tags the request "settings_page". Unlike the other callbacks, a null response means
            // function is never called.
            val response = api.getSoundCheckStatus(true, "settings_page")
            if (response != null) {
                runWithContext(Dispatchers2.MAIN) {
                    function(response.enableSoundCheck)
                }
            }
        }
    }
}
