/*
 * Maps toolbar action codes 1 to 6 onto the host panel: save, cancel or toggle, style mode,
 * alignment, forced text commit, and close. Under design V2, click feedback plays before the
 * dispatch, even for codes no branch handles. Save and cancel log an event, show the template
 * entry and enqueue a task on the editor's ordered queue. The remaining codes edit the sticker
 * model's template flags or hand control to the panel.
 */
package app.ui

import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

/**
 * Dispatches the toolbar actions of the sticker text edit panel to [host].
 */
class TextEditActionHandler(
    @JvmField
    val host: TextToolbarPanel,
) : app.ui.ActionListener {
    override fun onAction(action: Int) {
        val panel = host
        if (panel.editor.settings.designV2) {
            ClickFeedback(panel.rootView.context).perform(0)
        }
        when (action) {
            1 -> {
                panel.editor.abilityProvider?.eventLogger()?.logSave(panel.stickerState.model)
                panel.getService(TextPanelListener::class)?.refresh()
                panel.showTemplateEntry()
                panel.editor.orderedQueue.enqueue(AwS570S0100000_36_I1(panel, 790), true)
            }
            2 -> {
                // When editing is unlocked and TTS cannot be shown, action 2 acts as a toggle and
                // returns early. This skips the cancel logging and the queued task.
                if (!panel.editor.settings.lock.locked && !panel.canShowTts()) {
                    // Flip the first tool item of type 2, then forward the click to the template view.
                    panel.toolAdapter?.let { adapter ->
                        val item = adapter.items.firstOrNull { it.type() == 2 }
                        // Only a ToggleItem is flipped, and notifyItemChanged redraws just its
                        // row. When no item has type 2, the click is still forwarded.
                        if (item is ToggleItem) {
                            val position = adapter.items.indexOf(item)
                            item.isChecked = !item.isChecked
                            adapter.notifyItemChanged(position)
                        }
                    }
                    panel.templateView?.performClick()
                    return
                }
                panel.editor.abilityProvider?.eventLogger()?.logCancel(panel.stickerState.model)
                panel.showTemplateEntry()
                panel.editor.orderedQueue.enqueue(AwS570S0100000_36_I1(panel, 792), true)
            }
            3 -> {
                // While a text template is enabled, style editing is refused. A toast appears only
                // if a context exists, and editedStyle is left unchanged.
                if (panel.stickerState.model.textTemplateModel.enableTextTemplate) {
                    val context = panel.rootView.context
                    if (context != null) {
                        ToastBuilder(context)
                            .run {
                                setText(2131851805)
                                show()
                            }
                    }
                    return
                }
                panel.stickerState.model.textTemplateModel.editedStyle = true
                panel.onModeClick()
            }
            4 -> {
                TextAlignUtils.switchAlign(panel.stickerState.model)
                // Action 4 requires alignView to be present; the switch in the model has already
                // been applied by this point.
                panel.alignView!!.performClick()
                MainThreadExecutor.post(AwS524S0100000_21_I1(panel, 1159))
                // The alignment switch above happens either way, but editedAlign is recorded only
                // when no template is active.
                if (!panel.stickerState.model.textTemplateModel.enableTextTemplate) {
                    panel.stickerState.model.textTemplateModel.editedAlign = true
                }
            }
            5 -> {
                panel.onTextCommit("text_edit_panel_force")
            }
            6 -> {
                panel.editor.abilityProvider?.eventLogger()?.logClose(panel.stickerState.model)
                // Closing logs the event, then asks the host to switch to ONLY_PANEL with false.
                panel.editor.callbacks.onPanelModeChanged.invoke(PanelType.ONLY_PANEL, false)
            }
        }
    }
}
