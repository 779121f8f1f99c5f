/*
 * Keeps the latest video frame for each stream and records effect-mix and layout settings, making
 * every state change on the mix context's handler thread. onData retains each non-OES frame on the
 * calling thread. It then posts a task that stores the frame in frameCache under its stream id and
 * releases any frame it replaces. startEffectMix and updateLayout post their setting change and
 * then removeRunnable, which releases and clears every cached frame. As a result, frames cached
 * before a settings change are dropped. buildMixParams turns effect-mix params into JSON.
 */
package app.ui

import android.os.Bundle

import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics
import com.ss.ttlivestreamer.livestreamv2.sdkparams.TTLHABSettingsConfigs

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

class InteractMixManager(private val mixContext: MixSettings) : BaseMixManager() {

    override fun tag(): String = "InteractMixManager_$featureEnabledCache"

    private var renderer: RenderSettings? = null
    private var mixConfig: GlSurfaceWrapper? = null
    private var mixActive = false
    private var layoutItems: List<MixLayoutItem>? = null
    private var effectMixing = false
    private var singleViewEnabled = false
    private var effectParams: EffectMixParams? = null

    private val frameRetainer = MixNode(mixContext.handler, mixContext.config)

    private var mixFps = 20
    /**
     * Holds one frame per key, and each stored frame carries one retain from onData. That retain
     * is released when the frame is replaced or when removeRunnable runs.
     */
    private val frameCache = ConcurrentHashMap<String, VideoFrame>()
    /**
     * Collects keys of frames that arrived without a stream_id; in this class entries are only
     * ever added.
     */
    private val retainedStreamIds = HashSet<String>()
    private val frameStatics = VideoFrameStatics(2000)

    /**
     * Lazy creation keeps this a single Runnable instance, so removeCallbacks can match it and
     * cancel a clear that is still pending.
     */
    val removeRunnable: Runnable by lazy {
        Runnable {
            frameCache.values.forEach { it.release() }
            frameCache.clear()
        }
    }

    private val mixObserver = MixObserver(this)

    // The push-base path is used only while the frame pool experiment is off.
    private fun isSingleViewRenderEnabled(): Boolean {
        val connectivity = mixContext.connectivity ?: return false
        val setting = connectivity.setting
        val framePoolEnabled = setting?.ttlhABSettingsConfigs != null &&
                TTLHABSettingsConfigs.LJFF?.videoFramePoolConfig?.enable == true
        val pushBaseEnabled = connectivity.setting?.mPushBase?.LJIILIIL() == true &&
                mixContext.connectivity?.setting?.mPushBase?.LJIJJLI() == true
        return !framePoolEnabled && pushBaseEnabled
    }

    fun setMixFps(fps: Int) {
        mixFps = fps
        AVLog.logKibana(4, "InteractMixManager", "setMixFps: mMixFps = $mixFps", null)
    }

    fun startEffectMix(params: EffectMixParams) {
        if (LogConfig.isDebugEnabled()) {
            "startEffectMix: params = $params"
        }
        // Cancels any clear still queued from an earlier call, so only one clear runs, and it runs
        // after the new params are set.
        mixContext.handler?.removeCallbacks(removeRunnable)
        mixContext.handler?.let {
            HandlerUtils.post(it, Runnable {
                effectParams = params
                effectMixing = true
            })
        }
        mixContext.handler?.let {
            HandlerUtils.post(it, removeRunnable)
        }
    }

    fun updateLayout(list: List<MixLayoutItem>) {
        mixContext.handler?.removeCallbacks(removeRunnable)
        mixContext.handler?.let {
            HandlerUtils.post(it, Runnable {
                layoutItems = list
            })
        }
        mixContext.handler?.let {
            HandlerUtils.post(it, removeRunnable)
        }
    }

    override fun onData(rawVideoFrame: VideoFrame, ext: Bundle) {
        val frameRef = rawVideoFrame.buffer as? FrameRef
        // OES frames return before retain is called, so they never need a matching release.
        if (frameRef != null && frameRef.type == ColorFormat.OES) {
            return
        }

        val streamId: String?
        val isMixStreamId: Boolean
        // A frame without stream_id is treated as the mix's own stream. Example: ext with
        // stream_id "a" gives key "a" and isMixStreamId false, while an ext with no stream_id
        // gives mixContext.name, or "" if that is null.
        if (ext.containsKey("stream_id")) {
            isMixStreamId = false
            streamId = ext.getString("stream_id")
        } else {
            isMixStreamId = true
            streamId = mixContext.name ?: ""
        }

        if (isSingleViewRenderEnabled()) {
            rawVideoFrame.retain("SingleViewRender_$featureEnabledCache")
        } else {
            rawVideoFrame.retain()
        }

        mixContext.handler?.let {
            HandlerUtils.post(it, Runnable {
                val key = streamId ?: ""
                if (isMixStreamId) {
                    retainedStreamIds.add(key)
                }
                // put returns the frame previously stored under the key, and releasing it balances
                // that frame's retain. Example: two frames arrive for "a"; the first is released
                // when the second is stored.
                frameCache.put(key, rawVideoFrame)?.release()
            })
        }
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    companion object {
        @JvmStatic
        fun buildMixParams(params: EffectMixParams?): JSONObject {
            val json = JSONObject()
            if (params == null) {
                return json
            }
            when (params.mixType) {
                MixType.EFFECT_MIX -> {
                    json.put("name", "mix_layout_by_effect")
                    val layout = JSONArray()
                    params.layouts?.forEach { layout.put(it.toJson()) }
                    json.put("layout", layout)
                    json.put("extraParams", params.extraParams)
                }

                else -> {}
            }
            return json
        }
    }
}
