/*
 * Passes music detail results from a flow into the view model, with kind choosing between two
 * payload types. Each success that carries a detail is logged and then set as the view-model
 * state. Network-sourced results first record the response time once, apply the multi-bitrate
 * setting and emit a trace. A DetailRepository value sets a state without any of these steps.
 */
package Y

import X.DataSource5
import X.DetailRepository
import X.DetailStateHolder
import X.EventTracker2
import X.FlowCollector
import X.Logger11
import X.MusicDetailPayload
import X.MusicDetailPayloadV2
import X.MusicSuccess
import X.MusicTraceLogger
import X.ResultSourceUtil

import android.content.Context
import android.os.SystemClock

import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel

import kotlin.jvm.internal.AwS558S0100000_24_I1

class MusicDetailFlowCollector(
    val viewModel: MusicDetailViewModel,
    val startTime: Long,
    val fromCache: Boolean,
    val autoPlay: Boolean,
    val context: Context,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * A kind other than 0 or 1 drops the value silently.
     */
    override suspend fun emit(value: Any?) { when (kind) { 0 -> emitPayload(value); 1 -> emitPayloadV2(value) } }
    private fun emitPayload(value: Any?) {
        // A null value matches neither branch and does nothing; a value that is not a
        // DetailStateHolder throws ClassCastException here.
        val g = value as DetailStateHolder?
        if (g is MusicSuccess) {
            val payload = (g.data as MusicDetailPayload)
            // A success with no detail returns before setState, so the view model keeps its
            // previous state.
            val musicDetail = payload.musicDetail ?: return
            with(g.sourceInfo) {
                // Cached results skip timing, title, bitrate and trace; requireNotNull below
                // cannot throw because music is checked here.
                if (ResultSourceUtil.getSource(this) == DataSource5.Net && musicDetail.music != null) {
                    val cost = SystemClock.elapsedRealtime() - startTime
                    // Only the first network response is kept: with startTime 1000 and now 1350,
                    // the cost is 350, and later emissions leave it unchanged.
                    if (viewModel.netResponseCost == null) viewModel.netResponseCost = cost
                    if (!fromCache && autoPlay) viewModel.updateMusicTitle(musicDetail.music, context, false)
                    MusicDetailViewModel.applyMultiBitRate(requireNotNull(musicDetail.music))
                    EventTracker2.trace("music_detail_trace", Pair("music_net_resp", "stage"), Pair(SystemClock.elapsedRealtime() - viewModel.traceStartTime, "duration"))
                }
            }
            // Copied before setState so the published detail carries the view model's cover URL.
            musicDetail.localCoverUrl = viewModel.localCoverUrl
            Logger11.info(MusicTraceLogger.instance, StringBuilder().append("request_music_detail-->musicName:")
                .append(musicDetail.music?.musicName).append(" music_id:")
                .append(musicDetail.music?.idStr).append(" music_status:")
                .append(musicDetail.music?.musicStatus).append(" available:")
                .append(musicDetail.music?.available()).append(" logId:")
                .append(musicDetail.logPb?.imprId).toString())
            viewModel.setState(AwS558S0100000_24_I1(musicDetail, 253))
        } else if (g is DetailRepository) viewModel.setState(AwS558S0100000_24_I1(g, 254))
    }

    /**
     * Same flow as emitPayload, except that it copies no cover URL and sets different state codes.
     */
    private fun emitPayloadV2(value: Any?) {
        val g = value as DetailStateHolder?
        if (g is MusicSuccess) {
            val payload = (g.data as MusicDetailPayloadV2)
            val musicDetail = payload.musicDetail ?: return
            with(g.sourceInfo) {
                if (ResultSourceUtil.getSource(this) == DataSource5.Net && musicDetail.music != null) {
                    val cost = SystemClock.elapsedRealtime() - startTime
                    if (viewModel.netResponseCost == null) viewModel.netResponseCost = cost
                    MusicDetailViewModel.applyMultiBitRate(requireNotNull(musicDetail.music))
                    EventTracker2.trace("music_detail_trace", Pair("music_net_resp", "stage"), Pair(SystemClock.elapsedRealtime() - viewModel.traceStartTime, "duration"))
                }
            }
            // Unlike emitPayload, the title update runs for cached and network results alike,
            // gated only by fromCache and autoPlay.
            if (!fromCache && autoPlay) viewModel.updateMusicTitle(musicDetail.music, context, false)
            Logger11.info(MusicTraceLogger.instance, StringBuilder().append("request_music_detail-->musicName:")
                .append(musicDetail.music?.musicName).append(" music_id:")
                .append(musicDetail.music?.idStr).append(" music_status:")
                .append(musicDetail.music?.musicStatus).append(" available:")
                .append(musicDetail.music?.available()).append(" logId:")
                .append(musicDetail.logPb?.imprId).toString())
            viewModel.setState(AwS558S0100000_24_I1(musicDetail, 710))
        } else if (g is DetailRepository) viewModel.setState(AwS558S0100000_24_I1(g, 711))
    }
}
