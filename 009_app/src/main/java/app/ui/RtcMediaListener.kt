/*
 * Turns RTC client callbacks into state on the shared RTCMediaAdapter. Audio route changes set
 * adapter.audioRoute, and a self record marked as silenced sets isClientSilenced. Errors and poor
 * network quality become events sent through the adapter's optional callback. Call-tone completion
 * and failure update the adapter's timeout reason and launch a follow-up handler on the adapter's
 * scope. The remaining callbacks only log or do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.platform.RTCMediaAdapter
import com.ss.bytertc.engine.avclient.ILyraxAVListener
import com.ss.bytertc.engine.avclient.LyraxAVAudioRoute
import com.ss.lyrax.audio.LyraxAudioPropertiesInfo
import com.ss.lyrax.audio.LyraxPlayerError
import com.ss.lyrax.net.LyraxNetworkQuality
import com.ss.lyrax.publisher.LyraxPublisherState
import com.ss.lyrax.transcoder.LyraxTranscoderFeatureEvent
import kotlinx.coroutines.launch

/**
 * Listens to LyraxAVClient callbacks: audio route changes, network quality, errors,
 * call tone events, and room messages.
 */
class RtcMediaListener(
    private val adapter: RTCMediaAdapter,
    private val tag: String,
) : ILyraxAVListener {

    override fun onError(code: Int) {
        Logger44.error("RTCMediaAdapter", "onError:$code")
        adapter.callback?.onEvent(ErrorEvent(code))
    }

    override fun onFirstAudioFrameDecoded(uid: String?) {
        Logger44.debug("RTCMediaAdapter", "onFirstAudioFrameDecoded:$uid")
    }

    override fun onUserJoined(uid: String?) {
        Logger44.debug("RTCMediaAdapter", "onUserJoined:$uid")
    }

    override fun onUserLeft(uid: String?) {
        Logger44.debug("RTCMediaAdapter", "onUserLeft:$uid")
    }

    override fun onRecordCallback(callbackString: String?) {
        // A parse failure is logged and yields an empty list, which the size check below rejects
        // just as it rejects a null string.
        val callbackDatas = callbackString?.let {
            try {
                JsonUtils4.fromJsonArray(
                    Array<RTCMediaAdapter.RecordCallbackData>::class.java,
                    it,
                    false,
                )
            } catch (e: Throwable) {
                Logger44.error("RTCMediaAdapter", "error:$e")
                emptyList()
            }
        }

        // The self record is the first entry whose isBySelfValue equals 1.
        val selfRecordData = callbackDatas?.firstOrNull { it.isBySelfValue == 1 }

        Logger44.info("RTCMediaAdapter", "onRecordCallback $callbackString, parseData=${callbackDatas}")

        // At least two records, one of them the self record, are required; a single entry changes
        // nothing even if it is the caller's own.
        if (callbackDatas == null || callbackDatas.size <= 1 || selfRecordData == null) {
            return
        }

        // The flag is only ever set to true here; any other value leaves it as it was.
        if (selfRecordData.isClientSilencedValue == 1) {
            adapter.isClientSilenced.value = true
        }

    }

    override fun onAudioRouteChanged(from: LyraxAVAudioRoute?, to: LyraxAVAudioRoute) {
        Logger44.debug("RTCMediaAdapter", "onAudioRouteChanged $tag: $from to $to")

        // ROUTE_DEFAULT maps to EARPIECE, and both ROUTE_HEADSET and ROUTE_HEADSET_USB map to
        // USB_HEADSET.
        adapter.audioRoute.value = when (to) {
            LyraxAVAudioRoute.ROUTE_DEFAULT -> AudioRoute2.EARPIECE
            LyraxAVAudioRoute.ROUTE_HEADSET, LyraxAVAudioRoute.ROUTE_HEADSET_USB -> AudioRoute2.USB_HEADSET
            LyraxAVAudioRoute.ROUTE_EARPIECE -> AudioRoute2.EARPIECE
            LyraxAVAudioRoute.ROUTE_SPEAKERPHONE -> AudioRoute2.SPEAKER
            LyraxAVAudioRoute.ROUTE_HEADSET_BLUETOOTH -> AudioRoute2.BLUETOOTH
        }
    }

    override fun onNetworkQuality(
        local: LyraxNetworkQuality?,
        remote: LyraxNetworkQuality?,
    ) {
        Logger44.debug("RTCMediaAdapter", "onNetworkQuality: local=$local, remote=$remote")

        // A null quality counts as 0 and raises no warning; only values above 3 warn. For example,
        // local 4 raises the upload warning while remote 3 stays silent.
        if ((local?.value() ?: 0) > 3) {
            adapter.callback?.onEvent(NetworkWarningEvent(
                adapter.context.getString(R.string.voip_callfeedback_uploadfailed_title)
            ))
        }

        if ((remote?.value() ?: 0) > 3) {
            adapter.callback?.onEvent(NetworkWarningEvent(
                adapter.context.getString(R.string.voip_callfeedback_downloadfailed_title)
            ))
        }
    }

    override fun onPublisherStateChanged(state: LyraxPublisherState?) { }

    override fun onLocalAudioProperties(infos: Array<out LyraxAudioPropertiesInfo?>?) { }

    override fun onRemoteAudioProperties(infos: Array<out LyraxAudioPropertiesInfo?>?) { }

    override fun onUserMessageReceived(uid: String?, message: String?) { }

    override fun onFeatureEvent(event: LyraxTranscoderFeatureEvent?) { }

    override fun onCallToneFinished(callToneKey: String?) {
        Logger44.info("RTCMediaAdapter", "onCallToneFinished: key=$callToneKey, isEndTonePlaybackPending=${adapter.isEndTonePlaybackPending.get()}")
        // Only the end_call_tone key triggers the timeout update and follow-up handler; other tone
        // keys are just logged.
        if (callToneKey == "end_call_tone") {
            adapter.updateTimeoutReason(RTCTimeoutReason.FINISHED)
            adapter.scope.launch(block = CallToneFinishedHandler(adapter))
        }
    }

    override fun onCallToneError(error: LyraxPlayerError) {
        Logger44.error("RTCMediaAdapter", "onCallToneError: error=$error, code=${error.value()}, isEndTonePlaybackPending=${adapter.isEndTonePlaybackPending.get()}")
        // Stopping the tone is best-effort: an exception is logged so the timeout update below
        // still runs, and a null client skips the stop.
        try {
            adapter.avClient()?.stopCallTone()
        } catch (e: Exception) {
            Logger44.error("RTCMediaAdapter", "stopCallTone on error failed: $e")
        }
        // The error handler is launched only when updateTimeoutReason returns true.
        if (adapter.updateTimeoutReason(RTCTimeoutReason.PLAYBACK_ERROR)) {
            adapter.scope.launch(block = CallToneErrorHandler(adapter))
        }
    }
}
