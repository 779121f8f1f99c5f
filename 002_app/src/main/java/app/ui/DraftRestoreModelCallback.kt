/*
 * Finishes a restore coroutine once a model has been restored. A null model resumes with a failure
 * result coded -3004 and tagged "PUGC". Otherwise it runs up to three repair passes on the
 * editor's model, each saving the draft store only when it changed something. The first pass
 * redirects missing matting blends, the second gives the first audio slot the draft's own file,
 * and the third fills missing audio files by id from the restored model. The non-null branch
 * always resumes with DraftFileRestoreResult(4, 1000), whether or not anything was repaired.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class DraftRestoreModelCallback(
  private val callback: CancellableContinuation<DraftFileRestoreResult>,
  private val draft: AwemeDraft,
  private val editor: NLEEditor,
  private val forceCreate: Boolean,
) : Function1<NLEModel?, Unit> {

  override fun invoke(nleModel: NLEModel?) {
    if (nleModel == null) {
      val exception = DraftFileRestoreException(-3004, null, "PUGC")
      callback.resumeWith(
        Result.success(
          DraftFileRestoreResult(
            4,
            1000,
            2131833241,
            true,
            exception
          )
        )
      )
    } else {
      if (draft.content.pugcTemplateData.hasMatting) {
        var hasReReserveMatting = false
        // Despite its name, this holds a blend object, not a flag. It is the first blend in the
        // restored model whose resource file passes LocalFiles.exists.
        val mattingFileExists = nleModel.tracks
          ?.flatMap { it.slots }
          ?.map { it.aiMatting?.segment?.blend }
          ?.firstOrNull { LocalFiles.exists(it?.resourceFile) }
        editor.model?.forEachSlot { slot ->
          // point matting blends whose file is gone back to the restored local file
          val blend = slot.aiMatting?.segment?.blend
          // Only blends whose own file is missing are redirected, and every one of them gets that
          // same single file.
          if (mattingFileExists != null && blend != null && !LocalFiles.exists(blend.resourceFile)) {
            blend.resourceFile = mattingFileExists.resourceFile
            hasReReserveMatting = true
          }
        }
        // The draft is rewritten only if at least one blend was redirected.
        if (hasReReserveMatting) {
          editor.normalize()
          draft.saveStore(editor.store())
        }
      }
      // set when the first audio slot got its file back from the draft itself
      var restoredFromDraft = false
      // This runs when the caller forces it or when the template's feature codes contain
      // UGC_NEW_AI_CREATE.
      if (forceCreate || (draft.content.pugcTemplateData.featureCodes.contains(ConfigKey.UGC_NEW_AI_CREATE.value))) {
        // Only the first slot of the first audio track is examined.
        val firstSegment = editor.model?.tracks?.find { it.isAudioTrack() }?.slots?.firstOrNull()
        if (firstSegment != null) {
          val audioSegment = NLESegmentAudio.dynamicCast(firstSegment.mainSegment)
          val file = audioSegment?.resource?.resourceFile
          // If that file is missing, it is pointed at draft.resourceFile. The flag then skips the
          // id-based pass below.
          if (!LocalFiles.exists(file)) {
            audioSegment?.resource?.resourceFile = draft.resourceFile
            editor.normalize()
            draft.saveStore(editor.store())
            restoredFromDraft = true
          }
        }
      }

      if (!restoredFromDraft) {
        // The map goes from resource id to an existing local path, falling back to the biz_res_id
        // extra when the id is empty. For example, a slot with id "" and extra "x" whose file /a
        // exists gives audioDic["x"] = "/a". A later slot with the same key overwrites an earlier
        // one.
        var audioDic = mutableMapOf<String, String>()
        nleModel.tracks?.find { it.isAudioTrack() }?.slots?.forEach {
          val segment = NLESegmentAudio.dynamicCast(it.mainSegment)
          val file = segment?.resource?.resourceFile
          val id =
            segment?.resource?.resourceId.orEmpty().ifEmpty {
              segment?.resource?.getExtra("biz_res_id").orEmpty()
            }
          file?.takeIf { f -> f.isNotEmpty() && LocalFiles.exists(f) }?.run { audioDic[id] = this }
        }
        var replaced = false
        editor.model?.tracks?.find { it.isAudioTrack() }?.slots?.forEach {
          val segment = NLESegmentAudio.dynamicCast(it.mainSegment)
          val file = segment?.resource?.resourceFile
          // The lookup key here is resourceId alone, with no biz_res_id fallback.
          val id = segment?.resource?.resourceId.orEmpty()
          if (!LocalFiles.exists(file)) {
            val localPath = audioDic[id]
            if (!localPath.isNullOrEmpty()) {
              segment?.resource?.resourceFile = localPath
              replaced = true
            }
          }
        }
        if (replaced) {
          // This pass saves after commit and done rather than after normalize.
          editor.commit()
          editor.done()
          draft.saveStore(editor.store())
        }
      }

      callback.resumeWith(Result.success(DraftFileRestoreResult(4, 1000)))
    }
  }
}
