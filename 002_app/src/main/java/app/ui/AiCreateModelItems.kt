/*
 * Turns the AI-create model configuration into EPAIGCModelItem entries for display. Image items
 * come from AiCreateModelHelper.loadImageModels. Video items repeat the same selection inline on
 * the config's videoModelList, then pass through createVideoModelItem. Both builders set quota to
 * -1 and quotaTotal to 0 and leave the other media kind's fields null, so isVideoModel tells which
 * task list is filled.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.AICreateVideoModel
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.VideoGenTaskConfig

object AiCreateModelItems {

    fun getImageModelItems(isLane1: Boolean): List<EPAIGCModelItem> {
        // An empty model list and a failed config load both end as an empty list. Image items get
        // no audio flag, no video tasks and no tags.
        return AiCreateModelHelper.loadImageModels(isLane1).takeIf { it.isNotEmpty() }?.map {
            EPAIGCModelItem(
                displayName = it.modelDisplayName,
                displayRemark = it.modelDisplayRemark,
                reqKey = it.modelQuotaReqKey,
                iconUrl = it.modelIconUrl,
                quota = -1,
                quotaTotal = 0,
                isVideoModel = false,
                modelByOwn = it.modelByOwn,
                haveAudio = null,
                imageGenTasks = it.genTasksConfig,
                videoGenTasks = null,
                modelTags = emptyList(),
            )
        } ?: emptyList()
    }

    /**
     * Copies the audio flag, tags and video tasks straight from the model, while imageGenTasks
     * stays null.
     */
    fun createVideoModelItem(model: AICreateVideoModel): EPAIGCModelItem {
        return EPAIGCModelItem(
            displayName = model.modelDisplayName,
            displayRemark = model.modelDisplayRemark,
            reqKey = model.modelQuotaReqKey,
            iconUrl = model.modelIconUrl,
            quota = -1,
            quotaTotal = 0,
            isVideoModel = true,
            modelByOwn = model.modelByOwn,
            haveAudio = model.haveAudio,
            imageGenTasks = null,
            videoGenTasks = model.genTasksConfig,
            modelTags = model.modelTags,
        )
    }

    fun getVideoModelItems(isLane1: Boolean): List<EPAIGCModelItem> {
        // The config is loaded afresh here, apart from any image-item call. Settings changes
        // between calls therefore show up.
        val modelList = AiCreateModelHelper.loadModelConfig(isLane1)
                ?.videoModelList
                ?.let { origin ->
                    val defaultModel = origin.firstOrNull { !it.modelByOwn }
                    // As with images, only the first model of each modelByOwn value is kept.
                    val proModel = origin.firstOrNull { it.modelByOwn }
                    // The model marked as own is always shown, with its request keys replaced.
                    val defaultModelNew = proModel?.let { pro ->
                        val newTasks = pro.genTasksConfig?.map {
                            // Any task type other than text2video and image2video takes the
                            // Fl2VideoKeyHolder key; in the default config that is fl2video. For
                            // the default model this gives three tasks with three different key
                            // sources.
                            when (it.taskType) {
                                "text2video" -> VideoGenTaskConfig.copyWith(it, Text2VideoKeyProvider.get())
                                "image2video" -> VideoGenTaskConfig.copyWith(it, Image2VideoKeyHolder.lazyKey.value)
                                else -> VideoGenTaskConfig.copyWith(it, Fl2VideoKeyHolder.lazyKey.value)
                            }
                        } ?: emptyList()
                        // Text2VideoKeyProvider.get() is called again here for the model-level
                        // key, apart from the call made for the text2video task.
                        AICreateVideoModel.copyWith(pro, newTasks, Text2VideoKeyProvider.get())
                    }
                    // The other model is only added while the flag is on.
                    val ownModel = if (AiCreateFlags.isOwnModelEnabled()) {
                        defaultModel?.let {
                            val genTasks = ArrayList<VideoGenTaskConfig>()
                            // Here the keys come from the Own holders, one for each task type. The
                            // text2video holder also supplies the model key.
                            it.genTasksConfig?.forEach { t ->
                                genTasks.add(
                                    when (t.taskType) {
                                        "text2video" -> VideoGenTaskConfig.copyWith(t, OwnText2VideoKeyHolder.lazyKey.value)
                                        "image2video" -> VideoGenTaskConfig.copyWith(t, OwnImage2VideoKeyHolder.lazyKey.value)
                                        else -> VideoGenTaskConfig.copyWith(t, OwnFl2VideoKeyHolder.lazyKey.value)
                                    }
                                )
                            }
                            AICreateVideoModel.copyWith(it, genTasks, OwnText2VideoKeyHolder.lazyKey.value)
                        }
                    } else {
                        null
                    }
                    // The modelByOwn true entry comes first, then the flag-gated one.
                    val result = mutableListOf<AICreateVideoModel>()
                    defaultModelNew?.let { result.add(it) }
                    ownModel?.let { result.add(it) }
                    result
                } ?: emptyList()
        // Each selected model becomes one item through createVideoModelItem, in the same order.
        return modelList.takeIf { it.isNotEmpty() }?.map { createVideoModelItem(it) } ?: emptyList()
    }

}
