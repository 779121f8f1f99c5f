/*
 * Holds the inputs magicTemplateNodeCoroutine reads: template model, consume parameters, creative
 * info and model, and a nullable shoot way.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class MagicTemplateIn(
    val model: NLETemplateModel,
    val coreParam: TemplateConsumeCoreParam,
    val creativeInfo: CreativeInfo,
    val creativeModel: CreativeModel,
    val shootWay: String?,
)
