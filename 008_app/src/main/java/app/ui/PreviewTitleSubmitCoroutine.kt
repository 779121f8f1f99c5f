/*
 * Gates a title submit: with a context present, a nonzero checkSubmit code is reported, logged and
 * ends the call; in every other case the current editor session, if any, runs a
 * TitleSubmitContinuation for the fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment

suspend fun PreviewTitleSubmitCoroutine(fragment: TTNewCreatorFragment) {
    TraceLogger.beginSection("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onSubmit\$1")
    val localContext = fragment.context
    if (localContext != null) {
        // A nonnegative helperIndex uses the fragment's presenter, creating and storing one if it
        // is null; a negative index uses helperLazy.
        val helper = if (fragment.helperIndex >= 0) {
            fragment.presenter ?: CreatorPreviewPresenter().also { fragment.presenter = it }
        } else {
            fragment.helperLazy.value
        }
        val resultCode = helper.checkSubmit(localContext)
        if (resultCode != 0) {
            fragment.draftSaveController().reportSubmitClick(DraftSaveController.isNotEditingMaterial(), resultCode)
            Logger41.log("TTNewCreatorFragment", "submit intercepted, return. errorCode=" + resultCode)
            // The trace section is closed here because this early return skips the closing marker
            // at the end.
            TraceLogger.endSection("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onSubmit\$1")
            return
        }
    }
    val editorSession = ActiveEditorHolder.current()
    if (editorSession != null) {
        ActiveEditorHolder.runWith(editorSession, TitleSubmitContinuation(fragment))
    }
    TraceLogger.endSection("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onSubmit\$1")
}
