/*
 * Holds the inputs freezeTemplateNodeCoroutine hands to TemplateFreezer; the stash map,
 * TimelineState and EditTaskContext are nullable and match the types magicTemplateNodeCoroutine
 * builds its snapshot from.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class FreezeTemplateIn(
    val model: NLETemplateModel,
    val coreParam: TemplateConsumeCoreParam,
    val creativeInfo: CreativeInfo,
    val creativeModel: CreativeModel,
    val shootWay: String?,
    val freezeSlotI2VStashMap: Map<String, NLEVideoEffect>?,
    val magicTask: TimelineState?,
    val consumeContext: EditTaskContext?,
)
