/*
 * Bundles inputs for an assembly step: template model, consume parameters, pipeline segments,
 * creative model and info, plus a nullable shoot way.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class AssembleTemplateIn(
    val model: NLETemplateModel,
    val coreParam: TemplateConsumeCoreParam,
    val segments: List<PipelineNode>,
    val creativeModel: CreativeModel,
    val creativeInfo: CreativeInfo,
    val shootWay: String?,
)
