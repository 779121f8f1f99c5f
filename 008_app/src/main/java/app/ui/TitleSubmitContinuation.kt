package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment

/** Confirms and saves the preview title, then notifies the active callback. */
internal suspend fun TTNewCreatorFragment.submitTitle() {
    TraceLogger.begin("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onSubmit\$1\$1")
    getPreviewViewModel().confirmAndSave(null, "")
    // Runs after confirmAndSave returns; with no active callback the event is dropped.
    ActiveCallbackProvider.current()?.onEvent(TitleSubmitEvent)
    TraceLogger.end("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onSubmit\$1\$1")
}
