/*
 * Completes a text edit by loading the text sticker config, saving the edited text with it and
 * reporting the saved id to the sticker callback. A missing config or a failed save instead runs a
 * tab coroutine on the IO dispatcher.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel
import kotlinx.coroutines.withContext

/** Loads the sticker config for the edited text and saves it; shows a toast when no config is available. */
internal suspend fun AmeEditCompleteContinuation(
    tab: AMENewFlowTextTab,
    model: TextModel
) {
    TraceLogger.begin("AMENewFlowTextTab@32b6.handleEditComplete\$1")
    val trackingType = AppConfigHolder3
        .getInstance()
        .getTrackingType() ?: TrackingType.TRACKING_TYPE_BACKGROUND.getTypeName()
    // A negative sticker index uses the lazy AmeTextRepository; otherwise it uses the tab's
    // repository, which is created and cached on first use.
    val repository = if (tab.getStickerIndex() < 0) {
        (tab.repositoryLazy.getValue() as AmeTextRepository)
    } else {
        tab.repository ?: EditorState6().also { tab.repository = it }
    }
    val stickerList = repository.loadStickerConfig("text_new", trackingType)
    if (stickerList == null) {
        // No toast is shown if any link in this chain is null.
        tab.getFragmentHolder()?.getFragment()?.context?.let { context ->
            ToastUtils.getInstance().showToast(ViewUtils.rootView(context), context.getString(2131829097))
        }
        withContext(IoDispatcher.getInstance(), { EditCompleteTextTabCoroutine(tab) })
        TraceLogger.end("AMENewFlowTextTab@32b6.handleEditComplete\$1")
        // This path returns early, so the span is closed just above.
        return
    }
    val result = tab.saveEditedText(stickerList, model)
    val id = result.getId()
    if (result.getStatus() == ResultStatus2.SUCCESS && id != null) {
        StickerCallbackHolder.getCallback()?.onEditSaved(id, EditorSelectionResetCallback(id))
    } else {
        withContext(IoDispatcher.getInstance(), { EditCompleteFinishCoroutine(tab) })
    }
    TraceLogger.end("AMENewFlowTextTab@32b6.handleEditComplete\$1")
}
