package app.ui

import Y.AfS181S0100000_24_I1

import android.os.SystemClock

import com.ss.android.ugc.aweme.minidrama.common.model.TiktokV1PaidContentMiniDramaVideoByIdsRequest
import com.ss.android.ugc.aweme.minidrama.common.model.TiktokV1PaidContentMiniDramaVideoByIdsResponse
import com.ss.android.ugc.aweme.minidrama.common.preload.CollectionVideo
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaVideoApi
import com.ss.android.ugc.aweme.minidrama.common.preload.TiktokV1PaidContentMiniDramaVideoRequest
import com.ss.android.ugc.aweme.minidrama.common.preload.TiktokV1PaidContentMiniDramaVideoResponse
import com.ss.android.ugc.aweme.utils.JsonParseUtils

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS48S1000000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

import org.json.JSONObject

object MiniDramaPreloader {

    @JvmField
    val videoApi: Lazy<MiniDramaVideoApi?> = lazy(AFwS146S0000000_24_I1.`get$arr$`(144))

    @JvmStatic
    fun preloadVideos(
        collectionIds: List<Long>,
        preloadCount: Int?,
        onResult: (Any?) -> Unit
    ) {
        val stage = PreloadStage.AWEME_PRELOAD
        val stageKey = stage.value
        val eventMap = MiniDramaPreloadMonitor.eventMap as LinkedHashMap<String, MiniDramaPreloadMonitor.MiniDramaPreloadEvent>
        val event = eventMap.getOrPut(stageKey) { MiniDramaPreloadMonitor.MiniDramaPreloadEvent() }
        event.preloadType = stage.value
        event.stage = PreloadStartStep.stageName
        event.startTime = SystemClock.elapsedRealtime()
        EventReporter.instance.onEventV3("mini_drama_preload_action_event", JSONObject(JsonParseUtils.toJson(event)))
        val request = TiktokV1PaidContentMiniDramaVideoRequest(collectionIds, preloadCount)
        if (videoApi.value == null) {
            onResult(null)
            MiniDramaPreloadMonitor.reportError(stage, AFwS192S0000000_24_I1.`get$arr$`(90))
            return
        }
        videoApi.value?.getMiniDramaVideoList(
            DramaSharedApiPathHolder.getSharedApiPathService().getApiPath(PreloadPath.MINI_DRAMA_VIDEO),
            request
        )?.map(PreloadLambda.INSTANCE)
            ?.subscribeOn(ComputationScheduler.get())
            ?.observeOn(ComputationScheduler.get())
            ?.subscribe(AfS181S0100000_24_I1(onResult, 6), AfS181S0100000_24_I1(onResult, 7))
    }

    suspend fun fetchVideos(
        dramaId: String,
        collectionIds: List<Long>,
        preloadCount: Int?,
        source: String
    ): List<CollectionVideo>? {
        MiniDramaPreloadMonitor.report(
            dramaId,
            PreloadStage.COMPONENT_PRELOAD,
            PreloadStartStep,
            AwS48S1000000_24_I1(source, 1)
        )
        val request = TiktokV1PaidContentMiniDramaVideoRequest(collectionIds, preloadCount)
        return try {
            MiniDramaPreloadMonitor.report(
                dramaId,
                PreloadStage.COMPONENT_PRELOAD,
                PreloadRequestStep,
                null
            )
            val call = videoApi.value?.getMiniDramaVideoList(
                DramaSharedApiPathHolder.getSharedApiPathService().getApiPath(PreloadPath.MINI_DRAMA_VIDEO),
                request
            )
            val response = if (call == null) {
                null
            } else {
                CoroutineAwaiter.await(call.subscribeOn(ComputationScheduler.get())) as TiktokV1PaidContentMiniDramaVideoResponse?
            }
            if (response == null || response.videoList == null || response.videoList!!.isEmpty()) {
                MiniDramaPreloadMonitor.report(
                    dramaId,
                    PreloadStage.COMPONENT_PRELOAD,
                    PreloadFailStep,
                    AwS558S0100000_24_I1(response, 115)
                )
                null
            } else {
                MiniDramaPreloadMonitor.report(
                    dramaId,
                    PreloadStage.COMPONENT_PRELOAD,
                    PreloadSuccessStep,
                    null
                )
                response.videoList
            }
        } catch (e: Exception) {
            MiniDramaPreloadMonitor.report(
                dramaId,
                PreloadStage.COMPONENT_PRELOAD,
                PreloadFailStep,
                AwS558S0100000_24_I1(e, 116)
            )
            null
        }
    }

    suspend fun fetchVideosByIds(
        collectionIds: List<Long>,
        dramaId: String,
        source: String
    ): List<CollectionVideo>? {
        MiniDramaPreloadMonitor.report(
            dramaId,
            PreloadStage.COMPONENT_PRELOAD,
            PreloadStartStep,
            AwS48S1000000_24_I1(source, 2)
        )
        val request = TiktokV1PaidContentMiniDramaVideoByIdsRequest(collectionIds)
        return try {
            MiniDramaPreloadMonitor.report(
                dramaId,
                PreloadStage.COMPONENT_PRELOAD,
                PreloadRequestStep,
                null
            )
            val call = videoApi.value?.getMiniDramaVideoListByIds(
                DramaSharedApiPathHolder.getSharedApiPathService().getApiPath(PreloadPath.MINI_DRAMA_VIDEO_BY_IDS),
                request
            )
            val response = if (call == null) {
                null
            } else {
                CoroutineAwaiter.await(call.subscribeOn(ComputationScheduler.get())) as TiktokV1PaidContentMiniDramaVideoByIdsResponse?
            }
            if (response == null || response.videoList == null || response.videoList!!.isEmpty()) {
                MiniDramaPreloadMonitor.report(
                    dramaId,
                    PreloadStage.COMPONENT_PRELOAD,
                    PreloadFailStep,
                    AwS558S0100000_24_I1(response, 119)
                )
                null
            } else {
                MiniDramaPreloadMonitor.report(
                    dramaId,
                    PreloadStage.COMPONENT_PRELOAD,
                    PreloadSuccessStep,
                    null
                )
                response.videoList
            }
        } catch (e: Exception) {
            MiniDramaPreloadMonitor.report(
                dramaId,
                PreloadStage.COMPONENT_PRELOAD,
                PreloadFailStep,
                AwS558S0100000_24_I1(e, 120)
            )
            null
        }
    }
}
