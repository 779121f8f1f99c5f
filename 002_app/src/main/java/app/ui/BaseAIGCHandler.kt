/*
 * Abstract base for AIGC generation panels that sits on top of an AIGCTaskGateway: it streams task
 * status into the current taskHandle, checks generation quota and reports an analytics event,
 * launches generation tasks and fetches quota lists. Subclasses supply the tab type, generation
 * type and panel name, which the quota check uses whenever the entrance or feature type does not
 * decide them. observeTaskStatus runs in the caller's scope. The other three calls each start
 * their own IO coroutine and invoke their callback on that background thread.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

abstract class BaseAIGCHandler(
    val scope: CoroutineScope?,
    val uiModel: VideoPublishEditModel,
    val gateway: AIGCTaskGateway,
) {
    /**
     * Receives every status collected by observeTaskStatus; while it is null, collected statuses
     * are dropped.
     */
    var taskHandle: TaskHandle? = null

    /**
     * Held so that the next observeTaskStatus call can cancel the previous collector.
     */
    var observeJob: Job? = null

    abstract fun getCreateTabType(): CreateTabType

    abstract fun getGenerationType(): GenerationType

    abstract fun getGenerateCount(): Int

    abstract fun getPanelName(): String

    fun observeTaskStatus(taskType: String) {
        // Only one status observer runs at a time
        observeJob?.cancel()
        // When scope is null nothing is launched and observeJob becomes null, so no status is
        // observed.
        observeJob = scope?.launch {
            gateway.observeTask(taskType)
                .distinctUntilChanged()
                .collect { status -> taskHandle?.update(taskType, status) }
        }
    }

    fun checkQuotaLimit(
        featureType: AIFeatureType,
        entrance: AIGCEntrance,
        function: (QuotaCheckResult) -> Unit,
    ) {
        // A new scope on Dispatchers.IO, separate from scope, so this work is not cancelled with
        // it and the callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val startTime = System.currentTimeMillis()
            // Order matters: the playground entrance forces AI_VIDEO even for AI_TRANSITION, and
            // the subclass value is used only when neither case applies.
            val generationType = when {
                entrance == AIGCEntrance.EDIT_AI_PLAYGROUND -> GenerationType.AI_VIDEO
                featureType == AIFeatureType.AI_TRANSITION -> GenerationType.AI_TRANSITION
                else -> getGenerationType()
            }
            val createTabType = if (entrance == AIGCEntrance.EDIT_AI_PLAYGROUND) {
                CreateTabType.CREATE_TAB_VIDEO
            } else {
                getCreateTabType()
            }
            val response = gateway.queryQuota(QuotaQueryRequest(scene = QuotaScene(generationType, createTabType)))
            // Only the first quota entry is read; an empty or missing list counts the same as no
            // quota.
            val quota = response?.quotaList?.firstOrNull()
            val quotaErrorCode = quota?.errorCode
            // -47368: no quota returned; 5: no generation times left
            val errorCode = when {
                quota == null -> -47368
                // Example: errorCode 0 with remainingTimes 0 gives 5, with remainingTimes 3 gives
                // 0, while errorCode 7 stays 7 whatever the count.
                quotaErrorCode == null || quotaErrorCode == 0 -> if (quota.remainingTimes <= 0) 5 else 0
                else -> quotaErrorCode
            }
            val remainingTimes = quota?.remainingTimes ?: 0
            val totalTimes = quota?.totalTimes ?: 0
            // Covers only the quota query and the mapping above, because it is measured before the
            // event is built.
            val duration = (System.currentTimeMillis() - startTime).toInt()
            val panelName = getPanelName()
            val error = if (errorCode == 0) 0 else 1
            // Any non-zero code, 5 included, reports zero remaining times in the event.
            val leftGenerateTimes = if (errorCode == 0) remainingTimes else 0

            val params = EventParamsBuilder()
            params.put("enter_from", uiModel.enterFrom)
            params.put("shoot_way", uiModel.mShootWay)
            params.put("is_editor_pro", "1")
            params.put("creation_id", uiModel.creationId)
            params.putInt(if (uiModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0, "is_from_create_template")
            params.put("music_selected_from", uiModel.musicOriginWithCheck)
            params.putInt(if (uiModel.editorProModel.fromPhotoCanvas) 1 else 0, "is_from_photo_canvas")
            if (uiModel.mDraftToEditFrom == 0) {
                params.put("draft_way", "general_draft_list")
            } else {
                params.put("draft_way", "")
            }
            params.putInt(duration, "duration")
            params.put("panel_name", panelName)
            params.putInt(error, "error")
            params.putInt(leftGenerateTimes, "left_generate_times")
            // The event is sent before the callback, so tracking happens even if the callback
            // throws.
            EventReporter.report("ai_create_quota_status", params.params)

            // Code 5 still passes true together with the counts, so the caller can show exhausted
            // quota; any other error passes false without counts.
            if (errorCode != 0) {
                if (errorCode == 5) {
                    function(QuotaCheckResult(true, errorCode, entrance, remainingTimes, totalTimes))
                } else {
                    function(QuotaCheckResult(false, errorCode, entrance))
                }
            } else {
                function(QuotaCheckResult(true, errorCode, entrance, remainingTimes, totalTimes))
            }
        }
    }

    fun launchTaskAction(
        generationRequest: GenerationRequest,
        function: (Result<Boolean>) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching turns an exception from launchTask into Result.failure, so the callback
            // is still invoked.
            function(runCatching { gateway.launchTask(generationRequest) })
        }
    }

    fun queryQuotas(
        request: QuotaListRequest,
        types: List<String>,
        scene: String,
        extra: String,
        function: (List<QuotaInfo>) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // No runCatching here, so an exception from queryQuotaList ends the coroutine without
            // calling function.
            function(gateway.queryQuotaList(request, types, scene, extra))
        }
    }
}
