package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.InlineCaptionFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.InlineCaptionTextFragment
import com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment.DTResourcePanelFragment
import kotlin.jvm.internal.AwS557S0100000_23_I1

/**
 * Handles caption UI actions like delete and edit text.
 */
class CaptionActions(
    val viewHolder: CaptionViewHolder,
    val fragment: InlineCaptionFragment
) {

    /**
     * Get the caption context for the current fragment.
     */
    fun getCaptionContext(): CaptionContext = fragment.getCaptionContext()

    /**
     * Report a delete click.
     * @param isSelectAll Whether this is a "select all" delete; not reported when null
     * @param captionId Name of the event to report
     * @param clickFrom Source of the click action for tracking
     */
    fun deleteCaptions(isSelectAll: Boolean?, captionId: String?, clickFrom: String?) {
        // Nothing is reported without an edit model.
        fragment.getEditModel()?.let {
            val builder = PublishParamsFactory.buildEventParams(1, it, "")
            if (isSelectAll != null) {
                // Sent as 1 or 0, and left out entirely when isSelectAll is null.
                builder.putInt(if (isSelectAll) 1 else 0, "is_select_all")
            }
            clickFrom?.let { from -> builder.putString("click_from", from) }
            builder.putString("click", "delete")
            // captionId is used as the event name.
            EventLogger.onEvent(captionId, builder.params)
        }
    }

    /**
     * Show the edit text panel for a specific caption.
     */
    fun showEditCaptionText(start: Int, end: Int, id: String?) {
        fragment.editor?.getPlayer()?.pause(false)
        getCaptionContext().uiState.editTextShown = true
        Logger.e(LogTag.CAPTION, "InlineCaptionFragment -> showEditCaptionText -> showPosition = $start")
        fragment.getEditModel()?.let { model ->
            EditLogger.logEditTextClick(1, model, id, fragment.getCaptionViewModel().getCaptionLanguage(getCaptionContext().uiState.captionKey), null)
        }
        ScenePanelHelper.onPanelOpen(fragment.editor, "inline_caption_text")
        // start is halved and end is passed as is, e.g. 10 and 20 become 5 and 20. Without a panel
        // manager nothing opens, but the player is already paused and editTextShown is already
        // set.
        fragment.panelManager?.let { transaction ->
            val captionTextFragment: DTResourcePanelFragment = InlineCaptionTextFragment(
                fragment.getEditModel(),
                start / 2,
                end,
                id,
                fragment.getCaptionViewModel().getCaptionLanguage(getCaptionContext().uiState.captionKey),
                fragment.captionManager,
            )
            captionTextFragment.hideOnBack = true
            captionTextFragment.dimBackground = false
            transaction.showPanel(captionTextFragment)
        }
    }

    /**
     * Show the delete confirmation dialog and report the delete click.
     */
    fun clickDelete() {
        Logger.e(LogTag.CAPTION, "InlineCaptionFragment -> click delete")
        val builder = DialogBuilder(fragment.requireActivity())
        builder.setMessage(2131828744)
        DialogHelper.setConfirmAction(builder, AwS557S0100000_23_I1(this, 1091))
        // The dialog is shown and the delete is reported at once, before the user confirms. It is
        // always reported as select all.
        ConfirmDialog(builder).show()
        val clickFrom = if (getCaptionContext().isSelectMode()) "bulk_edit_select_mode" else "bulk_edit_panel"
        deleteCaptions(true, "click_auto_subtitle_delete_all", clickFrom)
    }
}
