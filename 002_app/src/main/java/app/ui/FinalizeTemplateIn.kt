/*
 * Bundles what a finalize step takes: the template model, music results, consume parameters,
 * creative model, and a nullable shoot way and start intent.
 */
package app.ui

import android.content.Intent
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam
import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class FinalizeTemplateIn(
    val model: NLETemplateModel,
    val musicResps: List<MusicResult>,
    val coreParam: TemplateConsumeCoreParam,
    val creativeModel: CreativeModel,
    val shootWay: String?,
    val startIntent: Intent?,
)
