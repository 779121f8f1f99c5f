/*
 * Reads fields from the offline model into locals and one event-params map. On the IO dispatcher,
 * it passes them to the view model as a StartLoading update keyed by resourceKey. The function
 * suspends until updateTaskState returns.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startGenerationTask(
    reference: AIGCOfflineProcessingViewModel,
    creativeInfo: CreativeInfo,
    offlineModel: AIGCOfflineModel,
    lifecycleOwner: LifecycleOwner,
    firstAwemeLaunchEverUpdateMode: Boolean
) {
    // Inputs come from inputItems first. If that is null, each image URI is wrapped. If both are
    // null, the list is empty.
    val inputs = offlineModel.inputItems ?: offlineModel.imgUriList?.map { AIGCInputItem(it) } ?: emptyList()
    val requestKey = offlineModel.reqKey
    val location = offlineModel.reqJson
    // styleId is used unless it is empty; in that case propId is used.
    val categoryRegionManager = offlineModel.styleId.takeIf { it.isNotEmpty() } ?: offlineModel.propId
    val creationModel = offlineModel.resourceId
    val requestReport = offlineModel.aigcInteractionType
    // A templateType of "3" gives 3. A null or non-numeric value gives null.
    val reportKey = offlineModel.templateType?.toIntOrNull()
    val objectName = offlineModel.templateResourceId
    val timeGranularityChangedHandler = offlineModel.taskType
    val offer = offlineModel.jobType
    val phase = offlineModel.workflow
    // needRepeat is always the opposite of the first-launch flag.
    val shouldProcess = !firstAwemeLaunchEverUpdateMode
    val previewLarge = offlineModel.resourceKey
    val surfaceName = offlineModel.subAiPropType
    // is_retry is "1" for a regeneration and "0" otherwise. The other values are copied from the
    // model unchanged.
    val inlineEditEnabled = mapOf(
        "shoot_tab_name" to offlineModel.shootTabName,
        "prop_id" to offlineModel.propId,
        "effect_source" to offlineModel.effectSource,
        "is_ai_prop" to offlineModel.isAiProp,
        "is_async" to offlineModel.isAsync,
        "ai_prop_type" to offlineModel.aiPropType,
        "sub_ai_prop_type" to offlineModel.subAiPropType,
        "ai_prop_model_name" to offlineModel.aiPropModelName,
        "tab_key" to offlineModel.tabKey,
        "prop_selected_from" to offlineModel.propSelectedFrom,
        "is_default_prop" to offlineModel.isDefaultProp,
        "shoot_way" to offlineModel.shootWay,
        "is_retry" to if (offlineModel.isRegenerate) "1" else "0",
    )
    // The view model update runs on the IO dispatcher, and the caller resumes only after it
    // returns.
    withContext(Dispatchers.IO) {
        // resourceKey is passed twice, as the task key and as previewLarge inside the payload.
        reference.updateTaskState(
            previewLarge, StateTaskUpdate.StartLoading(
                inputs = inputs,
                creativeInfo = creativeInfo,
                lifecycleOwner = lifecycleOwner,
                subAiPropType = surfaceName,
                previewLarge = previewLarge,
                requestKey = requestKey,
                requestId = requestReport,
                location = location,
                isFirstLaunch = firstAwemeLaunchEverUpdateMode,
                needRepeat = shouldProcess,
                eventParams = inlineEditEnabled,
                categoryRegionManager = categoryRegionManager,
                creationModel = creationModel,
                reportKey = reportKey,
                timeGranularityChangedHandler = timeGranularityChangedHandler,
                objectName = objectName,
                offer = offer,
                phase = phase
            )
        )
    }
}
