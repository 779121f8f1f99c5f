/*
 * Holds the state shared by the playback page's UI pieces: room parameters, timing metrics, and a
 * coroutine job with an IO-dispatcher scope. startPlayback reads playParams, stamps the network
 * start time and launches a PlaybackLoad in that scope. onCleared cancels the job, which ends any
 * load still running. reportPageRender turns the collected metrics into one tracking event,
 * guarded so it is sent only once. The assems observe its state through subscribeState.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.CoroutineContextFactory
import app.CoroutineLauncher
import app.CoroutineScopeFactory
import app.ui.DeviceCapability
import app.ui.DispatcherProvider
import app.ECCoroutineConfig
import app.EventParams
import app.EventTracker
import app.IoDispatcher
import app.ui.LivePlaybackRoomInfo
import app.NetworkTypeUtils
import app.PlaybackLoad
import app.PlaybackState
import app.ui.PlaybackTimeState
import app.PropertyReference
import app.SubscriptionConfigs
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel

class ECLivePlaybackViewModel : AssemViewModel() {
    /**
     * This is the initial state the assem framework sees before any load has run.
     */
    override fun defaultState(): ViewState = PlaybackState(0)

    /** Playback parameters; loading is skipped while they are unset. */
    var playParams: LivePlaybackRoomInfo? = null

    /** Null when it cannot be created. */
    val eventParams = runCatching { EventParams() }.getOrNull()

    var loaded = false

    /** Job and scope that the playback loading coroutine runs in. */
    val job = ECCoroutineConfig.createJob()

    init {
        val sw = DispatcherProvider.DEFAULT
    }

    /**
     * The scope joins job with the IO dispatcher, so launched work runs off the main thread and is
     * cancelled together with job. job is declared above, so it is already initialised when this
     * initializer runs.
     */
    val scope = CoroutineScopeFactory.create(
        CoroutineContextFactory.plus(job, IoDispatcher.INSTANCE.dispatcher())
    )

    /** Lifecycle timing metrics collected during playback. */
    val metrics = PlaybackTimeState()

    /**
     * Starts loading playback for the current parameters in [scope].
     */
    fun startPlayback(context: Context) {
        // With no parameters there is nothing to load, so the method returns without stamping
        // metrics or launching anything.
        val p = playParams ?: return
        // A missing cacheKey selects the lite load. For example, cacheKey == null gives lite =
        // true, which is passed to PlaybackLoad.
        val lite = p.cacheKey == null
        // This is stamped before the launch, so the t_net_start value reported later counts from
        // this point.
        metrics.netStart = System.currentTimeMillis()
        // PlaybackLoad receives this view model and the room fields, and runs inside scope, so
        // cancelling job in onCleared stops it.
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            PlaybackLoad(
                context,
                this,
                p.roomId,
                p.ownerId,
                p.streamId,
                p.streamUrl,
                p.sessionId,
                lite,
                p.pageUrl,
                p.referer,
                null,
            ),
            3,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling job also cancels every coroutine launched in scope, so a load cannot outlive
        // the view model.
        if (job.isActive) {
            job.cancel(null)
        }
    }

    /** Reports page-render metrics once. */
    fun reportPageRender() {
        // reported is set only after sendEvent returns, so later calls do nothing. If sendEvent
        // throws, the flag stays false and the next call tries again.
        if (metrics.reported) return
        // LinkedHashMap keeps keys in the order they are written. media_type, page_render_result,
        // devices_score and network_type are always added, even when their value is null. Each
        // nullable timing or error field is added only when it is set.
        val extra: HashMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
            val m = metrics
            put("media_type", "video")
            put("page_render_result", m.pageRenderResult)
            m.previousPage?.let { put("rd_previous_page", it) }
            put("devices_score", DeviceCapability.getScore())
            m.errorDomain?.let { put("error_domain", it) }
            m.errorCode?.let { put("error_code", it) }
            m.errorMsg?.let { put("error_msg", it) }
            m.contentId?.let { put("content_id", it) }
            put("network_type", NetworkTypeUtils.getNetworkType())
            m.routerStart?.let { put("t_router_start", it) }
            m.viewDidLoadStart?.let { put("t_view_did_load_start", it) }
            m.viewDidLoadEnd?.let { put("t_view_did_load_end", it) }
            m.parseSchemaStart?.let { put("t_parse_schema_start", it) }
            m.parseSchemaEnd?.let { put("t_parse_schema_end", it) }
            m.netStart?.let { put("t_net_start", it) }
            m.netAsyncEnd?.let { put("t_net_async_end", it) }
            m.netEnd?.let { put("t_net_end", it) }
            m.pageRenderStart?.let { put("t_page_render_start", it) }
            m.mediaPlayStart?.let { put("t_media_play_start", it) }
            m.mediaFirstFrame?.let { put("t_media_first_frame", it) }
            m.pageInvisible?.let { put("t_page_invisible", it) }
        }
        EventTracker.sendEvent("tiktokec_rd_playback_page_render", extra)
        metrics.reported = true
    }

    /**
     * Each assem calls this to react to one state property. It uses the default subscription
     * config and passes owner through unchanged to selectSubscribe.
     */
    fun subscribeState(u: PropertyReference, owner: LifecycleOwner?, fn: (Any?) -> Unit) {
        selectSubscribe(u, SubscriptionConfigs.defaultConfig(), owner, null, fn)
    }
}
