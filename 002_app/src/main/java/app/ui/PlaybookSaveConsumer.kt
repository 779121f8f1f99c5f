/*
 * Handles an editor button click, with the action fixed at construction: 0 goes through
 * publishPlaybook, 1 through republishPlaybook, 2 closes the dialog, and any other value does
 * nothing. The keyboard is hidden first for every action. Both publish paths run validateSteps,
 * which on failure scrolls the dialog to the offending step through anchorAction. Only after
 * validation passes is the click logged and, where required, a confirm dialog shown before
 * publishing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog

class PlaybookSaveConsumer<T> constructor(
  val dialog: PlaybookEditorDialog,
  val action: Int) : LocationConsumer<T> {

  override fun accept(t: T) {
    // The received value is cast to a nullable button holder, which is passed on unchanged to
    // publishPlaybook or republishPlaybook.
    val holder = t as PlaybookButtonHolder?
    PlaybookEditorUtils.hideKeyboard(dialog.view)
    val dia = dialog
    when (action) {
      0 -> {
        dia.viewModel?.let { viewModel ->
          if (PlaybookEditorUtils.validateSteps(dia.editorState, viewModel) {
            dia.anchorAction(it, AnchorAction.EventAction.DIRECT)
          }) {
            PlaybookEventTracker.logClick(
              "edit_playbook", "create", dia.actionName, dia.enterFrom, dia.eventExtra, null, null)

            // Confirmation is skipped only when this setting is false; otherwise the tips dialog
            // appears first.
            if (LiveSettingKeys.PLAYBOOK_PUBLISH_CONFIRM.value() == false) {
              PlaybookEditorDialog.publishPlaybook(holder, viewModel, dia)
            } else {
              dia.context?.let { context ->
                PlaybookEditorUtils.showConfirmDialog(
                  context,
                  ResourceUtils.getString(R.string.pns_playbook_ai_tips),
                  ResourceUtils.getString(R.string.pns_playbook_ai_tips_description),
                  ResourceUtils.getString(R.string.pns_playbook_publish_without_ai),
                  ResourceUtils.getString(R.string.pns_playbook_edit_notify),
                  false
                ) {
                  // Either button publishes, because the cancel flag is ignored here; the dialog
                  // is also not cancelable.
                  PlaybookEditorDialog.publishPlaybook(holder, viewModel, dia)
                }
              }
            }
          }
        }
      }

      1 -> {
        dia.playbook?.let { playbook ->
          dia.viewModel?.let { viewModel ->
            if (PlaybookEditorUtils.validateSteps(dia.editorState, viewModel) {
                  dia.anchorAction(it, AnchorAction.EventAction.DIRECT)
                }
            ) {
              PlaybookEventTracker.logClick(
                "edit_playbook", "save", dia.actionName, dia.enterFrom, dia.eventExtra, null, null)
              // A playbook with no favorites is republished directly; one with favorites needs a
              // confirmation first.
              if (playbook.totalFavorites <= 0L) {
                PlaybookEditorDialog.republishPlaybook(holder, viewModel, dia)
              } else {
                dia.context?.let {
                  PlaybookEditorUtils.showConfirmDialog(
                      it,
                      ResourceUtils.getString(R.string.pns_playbook_edit_notify_title),
                      ResourceUtils.getString(R.string.pns_playbook_edit_notify_description),
                      ResourceUtils.getString(R.string.pns_playbook_confirm),
                      ResourceUtils.getString(R.string.pns_playbook_edit_notify),
                      false
                  ) { cancel ->
                    if (cancel) {
                      // Republishes only on the negative button, which carries the confirm label
                      // here; the positive button runs nothing further.
                      PlaybookEditorDialog.republishPlaybook(holder, viewModel, dia)
                    }
                  }
                }
              }
            }
          }
        }
      }

      // Like every other action, this path has already hidden the keyboard before closing.
      2 -> dia.close(1)
      else -> {}
    }
  }
}
