/*
 * Stateless helpers shared by the playbook editor dialog and its save and cover flows. The central
 * check is hasEnoughSteps, which compares the count of non-empty steps with a flag-dependent
 * minimum and also requires isTitleValid. validateSteps builds on it to toast the reason and
 * scroll to the offending step, while the binder uses it to fade the publish button.
 * checkDraftAndConfirm decides on back navigation whether to leave quietly or ask through
 * showConfirmDialog. The sheet helpers catch and log any exception, so a failed fragment
 * transaction does not reach the caller.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUGCDecorationTestSetting

object PlaybookEditorUtils {

  fun hideKeyboard(view: View?) {
    // Returns early when neither the view nor any of its descendants holds focus.
    val currentFocusView = view?.findFocus() ?: return
    val imm = currentFocusView.context?.let {
      ViewUtils.getSystemService(it, Context.INPUT_METHOD_SERVICE)
    }
    (imm as? InputMethodManager)?.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
    // Focus is cleared even when no InputMethodManager was obtained.
    currentFocusView.clearFocus()
  }

  fun validateSteps(
      stepState: PlaybookStepState?,
      viewModel: BasePlaybookEditorViewModel,
      onScrollToStep: (Int) -> Unit
  ): Boolean {
    // A missing title takes precedence and scrolls to position 0; when the title is valid, the
    // failure means there are too few non-empty steps.
    if (!hasEnoughSteps(stepState, viewModel)) {
      if (!isTitleValid(viewModel)) {
        ToastUtils.show(ResourceUtils.getString(R.string.pns_playbook_anchor_create_step_notify_with_name))
        onScrollToStep.invoke(0)
      } else {
        ToastUtils.show(ResourceUtils.getString(R.string.pns_playbook_anchor_create_step_notify))
      }
      return false
    }

    stepState ?: return false

    // need to scroll to target step
    val indices = stepState.indices
    // An empty list of indices means every step passed. Null indices fall through to false with no
    // toast or scroll. Example: indices [3, 5] scrolls to position 3, shows the content toast and
    // returns false.
    if (indices?.isEmpty() == true) {
      return true
    } else {
      indices?.getOrNull(0)?.let { firstEmptyStepIndex ->
        onScrollToStep.invoke(firstEmptyStepIndex)
        ToastUtils.show(
            ResourceUtils.getString(R.string.pns_playbook_anchor_create_step_notify_with_content))
      }
    }

    return false
  }

  fun checkDraftAndConfirm(
      viewModel: BasePlaybookEditorViewModel,
      context: Context?,
      onGoBack: () -> Unit
  ): Boolean {
    val currentEditor = viewModel.stateHolder.data.value ?: return false

    // True when there are no steps or every step is empty by isEmptyStep; a null flow also counts
    // as empty.
    val stepEmpty =
        currentEditor.flow?.steps?.firstOrNull { !PlaybookEditorUtils.isEmptyStep(it) } == null

    val isEmptyDraft =
        currentEditor.playbook.content?.title.isNullOrBlank() &&
            currentEditor.playbook.content?.description.isNullOrBlank() && stepEmpty

    // A blank draft never prompts and returns false, so the caller handles back itself. The
    // dismiss event is posted only when the editor also started blank, meaning no initial title or
    // description and an initial step count of 0 or less.
    if (isEmptyDraft) {
      val editorModel = viewModel.editorModel
      val init = Pair(editorModel.initPlaybookContent, editorModel.initStepCount)

      val isEmptyInit =
          init.first?.title.isNullOrBlank() && init.first?.description.isNullOrBlank() &&
              init.second <= 0
      if (isEmptyInit) {
        FeatureRegistry.post(::PlaybookDismissConfirmEvent)
      }
      return false
    }

    // Without a context no dialog can be shown, so the back press is reported as not handled.
    context ?: return false

    // The positive button, labelled as leaving the edit page, arrives as cancel=false and runs
    // onGoBack; the negative "continue" button keeps the user editing.
    showConfirmDialog(
        context,
        ResourceUtils.getString(
            R.string.pns_playbook_edit_notify_title),
        ResourceUtils.getString(
            R.string.pns_playbook_anchor_save_changes_tip),
        ResourceUtils.getString(R.string.pns_playbook_anchor_continue),
        ResourceUtils.getString(
            R.string.pns_playbook_leave_edit_page),
        true
    ) { cancel ->
      if (!cancel) {
        onGoBack()
      }
    }

    // True tells the caller that the dialog has taken over the back action.
    return true
  }

  fun showConfirmDialog(
      context: Context,
      title: String,
      content: String,
      negativeText: String,
      positiveText: String,
      cancelable: Boolean,
      onConfirm: (cancel: Boolean) -> Unit
  ) {
    val builder = LiveDialogBuilder(context)
    builder.title = title
    builder.setMessage(content)
    builder.cancelable = cancelable
    // onConfirm receives false for the positive button and true for the negative one; callers
    // branch on this flag.
    builder.setPositiveButton(positiveText) { _, _ -> onConfirm.invoke(false) }
    builder.setNegativeButton(negativeText) { _, _ -> onConfirm.invoke(true) }
    ViewUtils.showDialog(builder.create())
  }

  fun reportFailure(
      step: Int,
      subStep: String,
      puzzleId: String,
      message: String,
      exception: Throwable?
  ) {
    // Only a PromptException supplies a log id; any other exception, or none, falls back to an
    // empty one.
    val logId = ((exception as? PromptException)?.logId ?: "")
    ZoomMonitor.report(step, subStep, puzzleId, 0L, "anchor", message, logId)
  }

  fun findPlaybookHolder(
      multiTypeAdapter: MultiTypeAdapter,
      recyclerView: RecyclerView?
  ): PlaybookListHolder? =
      try {
        // The second value of findWithIndex is used as the adapter position of the first
        // PlaybookEditorExtraModel.
        val index =
            multiTypeAdapter.data.findWithIndex { model: Model? ->
              model is PlaybookEditorExtraModel
            }.second

        // Only positions above 0 are looked up, and any other result gives null; the cast also
        // yields null when that row has no bound PlaybookListHolder.
        if (index > 0) {
          recyclerView?.findViewHolderForAdapterPosition(index) as? PlaybookListHolder
        } else {
          null
        }
      } catch (e: Throwable) {
        LiveLogger.e(TAG, e.message.toString())
        null
      }

  fun showPlaybookSheet(
      dialog: PlaybookEditorDialog,
      sheet: BasePlaybookSheetFragment,
      tag: String
  ) {
    try {
      // Does nothing when the dialog has no sheetHelper.
      dialog.sheetHelper?.show(sheet, tag)
    } catch (e: Throwable) {
      LiveLogger.e(TAG, e.message)
    }
  }

  fun showSheetFragment(
      fragmentManager: FragmentManager?,
      fragment: LiveSheetFragment,
      tag: String
  ) {
    try {
      fragmentManager?.let { SheetShowUtils.show(it, fragment, tag, null, 0) }
    } catch (e: Throwable) {
      LiveLogger.e(TAG, e.message)
    }
  }

  fun showChildSheet(parent: LiveSheetFragment?, child: BasePlaybookSheetFragment, tag: String) {
    try {
      // Skips the show once the parent has saved its state, because committing a fragment
      // transaction after that throws.
      if (parent != null && parent.isStateSaved != true) {
        SheetShowUtils.show(parent.childFragmentManager, child, tag, null, 0)
      }
    } catch (e: Throwable) {
      LiveLogger.e(TAG, e.message)
    }
  }

  fun updateButtonAlpha(holder: PlaybookButtonHolder?, enable: Boolean) {
    if (holder == null) return
    // Only the alpha changes here: 1 when enabled and 0.5 when disabled.
    if (enable) {
      holder.button?.let { ViewUtils.setAlpha(it, 1f) }
    } else {
      holder.button?.let { ViewUtils.setAlpha(it, 0.5f) }
    }
  }

  fun hasEnoughSteps(stepState: PlaybookStepState?, viewModel: BasePlaybookEditorViewModel): Boolean {
    if (stepState == null) return false
    LiveLogger.d(TAG, "stepCount=${stepState.stepCount}, emptySteps=${stepState.emptySteps.size}")

    // With both flags off, two non-empty steps are required; if either flag is on, one is enough.
    // Example: stepCount 3 with 2 empty steps leaves 1, which passes only when a flag is on.
    val minStepCount =
        if (!PlaybookFeatureFlags.enabled && !MultiGuestPlaybookUGCDecorationTestSetting.enable()) 2 else 1
    val hasEnoughSteps = (stepState.stepCount - stepState.emptySteps.size >= minStepCount)

    return hasEnoughSteps && isTitleValid(viewModel)
  }

  private const val TAG = "EditorUtils"

  /**
   * A step is empty only when its name and description are both null or blank and it has no items.
   */
  fun isEmptyStep(step: PlaybookStep) =
      step.name.isNullOrBlank() && step.description.isNullOrBlank() && step.items.isEmpty()

  fun isTitleValid(viewModel: BasePlaybookEditorViewModel): Boolean {
    LiveLogger.d(TAG, viewModel.stateHolder.data.value?.playbook?.content?.title.toString())
    return viewModel.stateHolder.data.value?.playbook?.content?.title?.isNotBlank() == true
  }

  /**
   * Mode 0 always counts as default; mode 1 also counts only when the feature flag is on.
   */
  fun isDefaultRule(rule: PlayRule) =
      if (PlaybookFeatureFlags.enabled) {
        rule.config.mode == 0 || rule.config.mode == 1
      } else {
        rule.config.mode == 0
      }
}
