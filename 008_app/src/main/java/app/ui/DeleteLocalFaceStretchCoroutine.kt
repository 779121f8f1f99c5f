/*
 * Deletes a locally stored face stretch by id and then refreshes the face stretch list. If the id
 * is the one currently applied, its effect is first removed from the editor and the repository's
 * current ids are cleared.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

suspend fun TTLiquefyViewModelV2.deleteLocalFaceStretchCoroutine(faceStretchId: String) {
    val repository = localFaceStretchRepository
    val currentId = repository.currentFaceStretchId
    AppLogger.info(
        "LocalFaceStretchRepository",
        "deleteLocalFaceStretch, id " + faceStretchId
            + ", curLocalFaceStretchId " + currentId
    )
    if (faceStretchId == currentId) {
        val context = CKEffectEditorContext
        val effectId = repository.currentEffectId
        context.removeEffect(effectId)
        // Both ids are cleared so the repository no longer points at the removed effect or the
        // deleted stretch.
        repository.currentEffectId = null
        repository.currentFaceStretchId = null
    }
    val localFaceStretch = FaceStretchConfigProvider.get()
    localFaceStretch.deleteFaceStretchData(faceStretchId)
    // The refresh runs after the delete so the list leaves out the removed entry.
    refreshFaceStretchList()
}
