/*
 * Finishes a suspended draft-restore coroutine from the result of an effect-list fetch. On failure
 * it wraps the fetch error and resumes with a failed result from the helper. On success it walks
 * every filter on the main track's slots that is tagged as a beauty filter. For each one whose
 * biz_res_id yields an effect id, it finds the matching fetched effect and repoints the filter at
 * that effect's unzipped files. It then normalizes the editor, saves the store into the draft and
 * resumes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CancellableContinuation

class DraftEffectListCallback(
  private val continuation: CancellableContinuation<DraftFileRestoreResult>,
  private val editor: NLEEditor,
  private val draft: AwemeDraft,
  private val helper: CreativeRestoreHelper,
) : IFetchEffectListListener {

  override fun onFail(exceptionResult: ExceptionResult) {
    DebugLogger.log("DraftCreativeRestoreHandler ; fileType : ${helper.fileType} ; restore failed ... ")
    // The error code is shifted down by 30000, so 30012 becomes 12, and the source is tagged
    // "EffectPlatform".
    val error = DraftFileRestoreException(exceptionResult.errorCode - 30000, exceptionResult.exception, "EffectPlatform")
    continuation.resumeWith(Result.success(helper.buildResult(2131833226, false, error)))
  }

  override fun onSuccess(result: List<Effect>) {
    val list = result
    // Only an active continuation gets its filters rewritten and is resumed. Otherwise the whole
    // success path is skipped.
    if (continuation.isActive) {
      editor.model.mainTrack?.slots?.forEach { slot ->
        slot.filters.forEach {
          if (it.hasExtra("part_filter_type") && it.getExtra("part_filter_type") == "beauty_filter") {
            it.segment?.effectSDKFilter?.run {
              if (hasExtra("biz_res_id")) {
                val bizResId = getExtra("biz_res_id").orEmpty()
                // A biz_res_id that converts to null leaves the filter untouched.
                val effectId = bizResId.toEffectId()
                if (effectId != null) {
                  // The first fetched effect with the same resourceId wins. With no match, the
                  // filter keeps its old file and id.
                  val effect = list.firstOrNull { effect -> effect.resourceId == effectId }
                  if (effect != null) {
                    resourceFile = effect.unzipPath
                    setExtra(
                      "biz_res_id",
                      BizResIds.build(effect.resourceId, "editor_pro_retouch")
                    )
                  }
                }
              }
            }
          }
        }
      }
      // The model is normalized and saved into the draft before resuming, so the awaiting caller
      // continues only after the store is written.
      editor.normalize()
      draft.saveStore(editor.store())
      continuation.resumeWith(
        Result.success(
          helper.buildResult(
            null,
            false,
            DraftFileRestoreException(0, null, "Unknown")
          )
        )
      )
    }
  }
}
