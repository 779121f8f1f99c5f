/*
 * Listens for template preparation and, on a non-null success, installs the prepared template into
 * the editor, saves the draft and resumes with DraftFileRestoreResult(4, 1000). A null model is
 * reported through errorCallback with -3004, and preparation errors go there unchanged. In both of
 * those cases this listener does not resume the continuation. Progress and pre-success events are
 * ignored.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DraftTemplateRestoreListener(
  private val errorCallback: (errorCode: Int, errorMsg: String?) -> Unit,
  private val editor: NLEEditor,
  private val draft: AwemeDraft,
  private val continuation: CancellableContinuation<DraftFileRestoreResult>
) : NLEPrepareListener {
  override fun onProgress(progress: Float, message: String?) {
  }

  override fun onPreSuccess(model: NLETemplateModel?) {
  }

  override fun onSuccess(model: NLETemplateModel?) {
    if (model == null) {
      errorCallback.invoke(-3004, "empty model")
    } else {
      // The model is serialized with store, rebuilt with restore and passed through saveToDraft.
      // The result replaces the editor's model before the store is saved.
      val templateModel = NLETemplateModel.saveToDraft(NLETemplateModel.restore(model.store()))
      editor.model = templateModel
      draft.saveStore(editor.store())
      continuation.resume(DraftFileRestoreResult(4, 1000))
    }
  }

  override fun onError(errorCode: Int, errorMsg: String?) {
    errorCallback.invoke(errorCode, errorMsg)
  }

}
