/*
 * Holds one model entry for display, whether image or video. In AiCreateModelItems, image entries
 * have null haveAudio and videoGenTasks, and video entries have null imageGenTasks.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.AICreateModelTag
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.ImageGenTaskConfig
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.VideoGenTaskConfig

data class EPAIGCModelItem(
    val displayName: String,
    val displayRemark: String,
    val reqKey: String,
    val iconUrl: String?,
    val quota: Int,
    val quotaTotal: Int,
    val isVideoModel: Boolean,
    val modelByOwn: Boolean,
    val haveAudio: Boolean?,
    val imageGenTasks: List<ImageGenTaskConfig>?,
    val videoGenTasks: List<VideoGenTaskConfig>?,
    val modelTags: List<AICreateModelTag>,
)
