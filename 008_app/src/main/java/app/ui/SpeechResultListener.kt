/*
 * Translates speech engine messages into calls on a SpeechCallback, with engine and callback set
 * by the caller. Type 1801 calls onSpeechStart, 1204 parses a recognition result, and 1003 reports
 * failure; after 1204 and 1003 a task is posted to the UI poster. release stops and destroys the
 * engine and clears both fields, so later messages reach no callback.
 */
package app.ui

import com.bytedance.speech.speechengine.SpeechEngine
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.model.MusicRecognitionResult
import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.model.VoiceSearchResponse
import com.ss.android.ugc.aweme.service.ISearchDebugService

class SpeechResultListener : SpeechEngine.SpeechListener {
    var engine: SpeechEngine? = null
    var callback: SpeechCallback? = null

    fun release(code: Int) {
        // The stop directive goes out before the listener is detached and the engine destroyed;
        // with no engine, all of this is skipped.
        engine?.sendDirective(2001, "", SpeechDirectives.stopParams(code))
        engine?.apply {
            setListener(null)
            destroyEngine()
        }
        engine = null
        callback = null
    }

    override fun onSpeechMessage(type: Int, data: ByteArray?, len: Int) {
        data?.toString(Charsets.UTF_8)
        // The debug hook runs only when the switch returns exactly true.
        if (ServiceManager.get().getService(LocalTestApi::class.java).getSearchDebugSwitch() == true) {
            data?.toString(Charsets.UTF_8)
            ServiceManager.get().getService(ISearchDebugService::class.java).onVoiceSearchMessage()
        }
        when (type) {
            1801 -> {
                callback?.onSpeechStart()
            }

            1204 -> {
                if (data == null) {
                    callback?.onRecognitionFailed()
                } else {
                    try {
                        // The payload is read as UTF-8 JSON, and songResult is itself a JSON
                        // string parsed a second time; only the first song is reported.
                        val response = GsonHolder2.instance().getGson()
                            .fromJson(String(data, Charsets.UTF_8), VoiceSearchResponse::class.java)
                        // If musicResult or songResult is null, no callback fires for this
                        // message.
                        response.musicResult?.songResult?.let {
                            val result = GsonHolder2.instance().getGson().fromJson(it, MusicRecognitionResult::class.java)
                            val song = result.songInfo.getOrNull(0)
                            if (song != null) {
                                callback?.onSongRecognized(song.songId, song.songName)
                            } else {
                                callback?.onNoSongFound()
                            }
                        }
                    } catch (e: Exception) {
                        callback?.onRecognitionFailed()
                    }
                }
                // Posted with no delay, whether parsing succeeded or failed.
                UiPoster.postDelayed(0L, SpeechResultTask(this))
            }

            1003 -> {
                callback?.onRecognitionFailed()
                UiPoster.postDelayed(0L, SpeechFinishTask(this))
            }
        }
    }
}
