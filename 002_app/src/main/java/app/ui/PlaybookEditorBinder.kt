/*
 * Implements the editor listener callbacks for a PlaybookEditorDialog. Title and description edits
 * write straight into the playbook content, and a title edit also recomputes how the publish
 * button looks. A cover request builds one of two cover sheets, chosen by the UGC AI setting, and
 * wires it to callbacks and event trackers that read back from the same dialog. It then stores the
 * sheet as the dialog's coverDialog and shows it as a child sheet. All state lives on the dialog
 * passed in, so the binder keeps none of its own.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.toPublishPlaybookContent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookUGCAISetting

import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookEditorInfo
import webcast.data.multi_guest_play.PublishPlaybookContent

/** Component: editor binder */
class PlaybookEditorBinder constructor(private val dialog: PlaybookEditorDialog) :
    PlaybookEditorListener {

  override fun setTitle(playbook: Playbook, title: String) {
    // When content is null the title is dropped, but the publish button alpha below is still
    // recomputed.
    playbook.content?.title = title

    // Publish looks enabled only when hasEnoughSteps passes and the editor state reports no
    // flagged step indices; a null editorState or null indices counts as disabled.
    dialog.viewModel?.let { viewModel ->
      PlaybookEditorUtils.updateButtonAlpha(
          dialog.publishOption,
          PlaybookEditorUtils.hasEnoughSteps(dialog.editorState, viewModel) &&
              dialog.editorState?.indices?.isEmpty() == true)
    }
  }

  override fun setDescription(playbook: Playbook, description: String) {
    playbook.content?.description = description
  }

  override fun showCoverDialog() {
    val dialog = this.dialog
    // Created once and kept on the dialog, so later cover requests reuse the same callback.
    if (dialog.sectionCallback == null) {
      dialog.sectionCallback = SectionCallback(dialog)
    }

    LiveLogger.i("Editor_PlaybookEditorDialog", "showCoverDialog")
    // A cover dialog that is already visible is not rebuilt, and a null coverDialog counts as not
    // visible; the click is logged below in either case.
    if (dialog.coverDialog?.isVisible != true) {
      if (LinkMicPlaybookUGCAISetting.isEnable()) {
        dialog.viewModel?.let { viewModel ->
          val checkCallback = CoverCheckCallbackV2(dialog)
          val changeCallback = CoverChangeCallbackV2(dialog)
          val materialInfoCallback = CoverMaterialCallbackV2(dialog)
          // Null when the editor has no data or no content yet, and the V2 dialog then receives
          // null.
          val publishPlaybookContent: PublishPlaybookContent? =
              viewModel.stateHolder.data.value
                  ?.playbook
                  ?.content
                  ?.toPublishPlaybookContent()
                  ?.apply {
                    val model = viewModel.editorModel
                    val editorInfo =
                        PlaybookEditorInfo().apply {
                          this.editorType = "manual"
                          // The version comes from the editor model's state manager on every open
                          // of the cover panel, not only the first.
                          this.version = model.stateManager.nextVersion(true)
                        }
                    this.editorInfo = editorInfo
                    this.flowStr = model.flowString()
                    val currentFlow = model.stateManager.currentFlow()
                    // Falls back to 0 when the state manager has no current flow.
                    this.minSymphonyEngineAppVersion = currentFlow?.version ?: 0L
                  }
          val coverDialog =
              PlaybookEditorCoverDialogV2(
                  viewModel,
                  publishPlaybookContent,
                  checkCallback,
                  changeCallback,
                  materialInfoCallback,
                  { CoverEventTrackerV2.showCoverPanel(viewModel) },
                  {
                    // The viewModel is read from the dialog again when the event fires, so nothing
                    // is logged if it has become null by then.
                    dialog.viewModel?.let { vM ->
                      CoverEventTrackerV2.selectCoverSuccess(vM, dialog.actionName)
                    }
                  },
                  { CoverEventTrackerV2.clickAlbumCoverPanel(viewModel) },
                  {
                    dialog.viewModel?.let { vM ->
                      CoverEventTrackerV2.clickAIGenerateCover(vM, dialog.actionName)
                    }
                  },
              )
          // Assigned before showing so that the visibility check above sees this sheet on the next
          // request.
          dialog.coverDialog = coverDialog
          // showChildSheet does nothing once the dialog's state is saved, but coverDialog stays
          // assigned either way.
          PlaybookEditorUtils.showChildSheet(dialog, coverDialog, "PlaybookEditorCoverDialogV2")
        }
      } else {
        // The same flow as the V2 branch, without the publish content, the material callback and
        // the AI-generate tracker.
        dialog.viewModel?.let { viewModel ->
          val coverDialog =
              PlaybookEditorCoverDialog(
                  viewModel,
                  CoverCheckCallback(dialog),
                  CoverChangeCallback(dialog),
                  { CoverEventTracker.showCoverPanel(viewModel) },
                  {
                    dialog.viewModel?.let { vM ->
                      CoverEventTracker.selectCoverSuccess(vM, dialog.actionName)
                    }
                  },
                  {
                    dialog.viewModel?.let { vM ->
                      CoverEventTracker.clickAlbumCoverPanel(vM, dialog.actionName)
                    }
                  },
              )
          dialog.coverDialog = coverDialog
          PlaybookEditorUtils.showChildSheet(dialog, coverDialog, "PlaybookEditorCoverDialog")
        }
      }
    }
    // Logged on every call, including when the sheet was already visible or the dialog had no
    // viewModel.
    PlaybookEventTracker.logClick(
        "edit_playbook", "change_cover", this.dialog.actionName, this.dialog.enterFrom,
        this.dialog.eventExtra, null, null)
  }
}
