/*
 * Loads the NLE template model for a template id and clears that id from the loader's pending-load
 * map whether the load returns or throws.
 */
package app.ui

import android.content.Context

import com.bytedance.ies.nle.editor_jni.NLETemplateModel

suspend fun loadNleTemplateModel(
    context: Context,
    templateId: String,
    templateInfo: TemplateInfo3,
    shootWay: String?,
    creationId: String?,
    isPreload: Boolean
): NLETemplateModel {
    try {
        return NleTemplateLoader.loadModel(context, templateId, templateInfo, shootWay, creationId, isPreload, null)
    } finally {
        // 无论成功或失败都移除进行中的加载记录
        NleTemplateLoader.pendingLoads.remove(templateId)
    }
}
