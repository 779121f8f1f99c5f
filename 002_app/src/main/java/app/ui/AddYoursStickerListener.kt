/*
 * Wraps a sticker edit listener for the add-yours sticker. Each change is forwarded to the
 * delegate. Add-yours changes also mark the topic as edited, unless they come from the edit-page
 * text entrance, then run the change callback and are logged. Tips are throttled when shown and
 * are dismissed on hide or refresh.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

class AddYoursStickerListener(
    val delegate: StickerEditListener?,
    val state: AddYoursStickerHost,
    val stickerChangedCallback: (StickerModel) -> Unit,
    val stickerItem: StickerItemHolder<StickerModel>?,
) : StickerEditListener {
    override fun onStickerSelected(stickerModel: StickerModel) {}

    override fun onHide() {
        state.tipsProvider.tipsPopup().dismiss()
    }

    override fun showTip() {
        val now: Long = System.currentTimeMillis()
        // Show the tip at most once every 3 seconds
        if (now - state.lastTipTime > 3000L) {
            state.lastTipTime = System.currentTimeMillis()
            val tipsPopup = state.tipsProvider.tipsPopup()
            val tipText = state.context.getString(2131825266)
            // Needs panel to be set; a null panel throws at this point.
            val stickerView = state.panel!!.addYoursStickerView
            val position = TipPosition.BOTTOM
            // Showing is deferred through a post on the sticker view rather than done inline.
            HandlerHook.viewPost(stickerView, Runnable { tipsPopup.show(stickerView, tipText, position) })
        }
    }

    override fun hideStickerItem(fromUser: Boolean) {
        stickerItem?.setVisible(false)
    }

    override fun onStickerChanged(stickerModel: StickerModel, updateIndex: Boolean) {
        // The delegate is always told updateIndex is false, whatever the caller passed.
        delegate?.onStickerChanged(stickerModel, false)
        // Models that are not add-yours stickers are only forwarded to the delegate.
        if (stickerModel is AddYoursStickerModel) {
            if (stickerModel.isNotEmptyModel() &&
                stickerModel.addYoursEnterMethod != "edit_page_text_entrance"
            ) {
                state.topicEdited = true
            }
            stickerChangedCallback.invoke(stickerModel)
            // Logging happens only when a runtime exists. Null text and enter method become empty
            // strings, and a null operation flag becomes 0.
            val forwardRuntime: IForwardRuntime? = state.runtimeOwner.forwardRuntime()
            if (forwardRuntime != null) {
                forwardRuntime.logStickerEdit(
                    stickerModel.topicText ?: "",
                    state.panel!!.inputMode.value,
                    AddYoursStickerPanel.reportFlag,
                    stickerModel.addYoursEnterMethod ?: "",
                    stickerModel.isOperationSet ?: 0,
                    stickerModel,
                )
            }
        }
    }

    override fun refreshTopics() {
        state.tipsProvider.tipsPopup().dismiss()
    }
}
