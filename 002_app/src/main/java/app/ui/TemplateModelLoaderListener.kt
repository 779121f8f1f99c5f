/*
 * Bridges template-loading callbacks to a continuation. Success resumes with the model. An error
 * is logged with the id, passed to the optional errorCallback and resumed with null. The resumed
 * flag lets only the first outcome resume, but errorCallback still fires on every error.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class TemplateModelLoaderListener(
  private val continuation: Continuation<NLETemplateModel?>,
  private val id: String,
  private val errorCallback: ((errorCode: Int, errorMsg: String?) -> Unit)?,
) : NLEPrepareListener {
  /**
   * Continuation.resume may be called only once, so later success or error callbacks skip it.
   */
  private var resumed = false
  private val preSuccessCallback: ((NLETemplateModel?) -> Unit)? = null
  override fun onProgress(progress: Float, message: String?) {
  }

  override fun onPreSuccess(model: NLETemplateModel?) {
    preSuccessCallback?.invoke(model)
  }

  override fun onSuccess(model: NLETemplateModel?) {
    if (!resumed) {
      resumed = true
      continuation.resume(model)
    }
  }

  override fun onError(errorCode: Int, errorMsg: String?) {
    Logger11.warn(
        LogTag2.templateLoader,
      "NLETemplateModelLoader onError: id=$id, code=$errorCode, " +
        "msg=$errorMsg"
    )
    errorCallback?.invoke(errorCode, errorMsg)
    if (!resumed) {
      resumed = true
      continuation.resume(null)
    }
  }
}
