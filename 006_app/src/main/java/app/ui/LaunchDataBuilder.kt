/*
 * Prepares an NLE draft for launching the editor, between trace markers. It initializes the effect
 * manager and NLE library, restores the editor from JSON, forces a 9:16 canvas and downloads the
 * video. It then commits and serializes the editor. A VE preview workspace path and a template
 * JSON are bundled into LaunchData.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 加载草稿并生成 launchData。
 */
suspend fun buildLaunchData(context: Context, draftJson: String, creativeId: String): LaunchData {
    TraceLogger.begin("AIChatEditorEditPageLauncher@d3cb.buildNewAndLaunchEdit\$launchData\$1")
    // Initialization runs before NLEEditor is created and restored.
    EffectManagerProvider.run { initialize(null) }
    NLE.loadNLELibrary(true, NleConfigProvider.config(), true)
    val nleEditor = NLEEditor().also { it.restore(draftJson) }
    // 9f / 16f is 0.5625. If the editor has no model, this stays null and the ratio is not set.
    val nleModel: NLEModel? = nleEditor.model?.also { it.canvasRatio = 9f / 16f }
    VideoDownloader.downloadVideoValue(nleModel, context, null)
    nleEditor.commit()
    nleEditor.done()
    // store runs after commit and done, so the JSON comes from the committed editor state.
    val finalNleJson = nleEditor.store()
    val draftFolderPath = PathBuilder.build(
        ServiceLocator.get().services.pathService,
        CreativeInfo(creativeId),
        DraftBizType.VE_PREVIEW_WORKSPACE
    )
    // This falls back to "" when the model or the created template is null.
    val tplModelJson = nleModel?.let { NLETemplateModel.createFromDraft(it)?.store() } ?: ""

    TraceLogger.end("AIChatEditorEditPageLauncher@d3cb.buildNewAndLaunchEdit\$launchData\$1")
    return LaunchData(
        nleModel = nleModel,
        finalNleJson = finalNleJson,
        draftFolderPath = draftFolderPath,
        tplModelJson = tplModelJson
    )
}
