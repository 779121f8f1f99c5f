package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.CKENewEffectEditorActivity

/** Collects the banner state flow with the editor's action. */
internal suspend fun CKENewEffectEditorActivity.collectEditorState() {
    TraceLogger.begin("CKENewEffectEditorActivity@a2af.onCreate\$4\$1")
    FlowUtils.collectWith(RetryController.featureEnabledCache.getBannerState(), EditorStateCollector(this))
    // Written only once collectWith returns without throwing.
    TraceLogger.end("CKENewEffectEditorActivity@a2af.onCreate\$4\$1")
}
