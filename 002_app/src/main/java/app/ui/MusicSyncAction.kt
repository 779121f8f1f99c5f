/*
 * Handles the outcome of a music sync for one editor. On success it attaches the editor to
 * EditSessionHolder and reports a recommendation page whose name depends on a feature flag and the
 * edit model's clickFrom. It may then repair black slots. Depending on toggleState, it either
 * opens music sync and seeks to the start, or disables audio, trims the timeline and navigates
 * back. On failure it moves the timeline to schemaUrl when one was given.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.core.listener.ActionMsg
import kotlin.jvm.internal.AwS419S0200000_23_I1
import tracking.EditSessionHolder

class MusicSyncAction(
    private val schemaUrl: String?,
    private val editor: EditorContext,
    private val model: VideoPublishEditModel?,
    private val toggleState: ToggleState5,
    private val toastHolder: EditProMusicController
) : SyncCallback {

    override fun onSuccess() {
        EditSessionHolder.attachEditor(editor)
        val sessionHolder = EditSessionHolder
        val editorContext = editor
        if (EditFlagHelper.isEnabled()) {
            val clickFrom = model?.editorProModel?.clickFrom
            // The match is case-sensitive, and a null clickFrom falls through to
            // edit_page_recommend.
            if (clickFrom.equals("shoot_page_edit_tab", false)) {
                sessionHolder.reportPage(editorContext, "sync_page_recommend")
            } else {
                sessionHolder.reportPage(editorContext, "edit_page_recommend")
            }
        } else {
            sessionHolder.reportPage(editorContext, "sync_page_recommend")
        }
        if (!ConfigFetcher.fetch(
                AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT,
                true
            )
        ) {
            BlackSlotHelper.fixBlackSlot(editor)
        }
        if (toggleState.enabled) {
            val it = ActionMsg(ActionType8.OPEN_MUSIC_SYNC.nameId, "", "", "", "")
            EditPageUtils.dispatchAction(editor, ActionMsgFactory.create(it))
            editor.player.seek(0L, true, AwS419S0200000_23_I1(toastHolder, editor, 126))
        } else {
            EditPageUtils.setAudioEnabled(editor, false)
            editor.segmentProvider.segmentTimeline.trim(0L, 0L)
            editor.playStatus?.navigateBack()
        }
    }

    override fun onFailed() {
        val it = schemaUrl
        if (it != null) {
            editor.segmentProvider.segmentTimeline.goTo(it)
        }
    }

}
