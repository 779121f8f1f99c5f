/*
 * Produces the edit page's VideoPublishEditModel by delegating to EditModelPrebuilder.build
 * between trace markers.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 构建编辑页使用的 VideoPublishEditModel。
 */
suspend fun buildEditModel(
    draftId: String,
    context: Context,
    nleModel: NLEModel,
    videoPath: String,
    themeName: String,
    needStartPage: Boolean,
    sourcePage: String
): VideoPublishEditModel {
    TraceLogger.begin("AIChatEditorEditPageLauncher@d3cb.buildNewAndLaunchEdit\$editModel\$1")
    // Arguments go in the order context, model, draftId, theme, needStartPage, sourcePage, which
    // differs from this function's own order.
    return EditModelPrebuilder.build(
        context, nleModel, draftId, themeName, needStartPage, sourcePage
    ).also { TraceLogger.end("AIChatEditorEditPageLauncher@d3cb.buildNewAndLaunchEdit\$editModel\$1") }
}
