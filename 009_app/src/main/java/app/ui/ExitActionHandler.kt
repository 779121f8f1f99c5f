package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.RecordOutput

/**
 * Back-press handler that keeps a stack of keyed actions.
 *
 * Each back press runs and removes the most recently added action; once none is
 * left, the handler disables itself and lets the activity handle the back press.
 * A "default_exit_toast" action is registered on creation.
 */
class ExitActionHandler(
  private val activity: Activity,
  private val outputCallback: InteractiveStoryOutputListener,
  private val paramProvider: ImStoryParamProvider
) : StoryActionStack() {

  /**
   * Kept in insertion order, and the last entry runs first. Keys are unique.
   */
  private val exitActions = mutableListOf<Pair<String, () -> Unit>>()

  init {
    // Registered first, so it runs only after every later action is gone. Its call back into
    // handleBackPress then finds the list empty and exits.
    showDialog("default_exit_toast") { handleBackPress() }
  }

  /** Runs the latest action, or hands the back press to the activity when none is left. */
  fun handleBackPress() {
    if (isDialogShowing()) return
    setEnabled(false)
    activity.onBackPressed()
  }

  override fun showDialog(key: String, action: () -> Unit) {
    // A duplicate key is ignored, and the first action under that key is kept.
    if (exitActions.none { it.first == key }) {
      exitActions += key to action
    }
  }

  override fun dismissDialog(key: String) {
    exitActions.firstOrNull { it.first == key }?.let { exitActions.remove(it) }
  }

  override fun isDialogShowing(): Boolean {
    if (exitActions.isEmpty()) return false
    // The action is removed before it runs, so it can register or dismiss entries freely.
    val (_, action) = exitActions.removeAt(exitActions.lastIndex)
    action()
    return true
  }

  override fun dispatchRecordOutput(output: RecordOutput) {
    // Every field is copied except the story param, which is replaced by a fresh one.
    val param = paramProvider.createStoryParam()
    val finalOutput = RecordOutput(
      output.uri,
      output.isImage,
      output.page,
      output.targetResolution,
      output.effect,
      param,
      output.isFromAlbum
    )
    outputCallback.onOutputCallback(finalOutput)
  }
}
