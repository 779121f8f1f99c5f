/*
 * Listens to album picker events for one annotation slot of the prefab photo edit page. On an
 * album data event for a slot not in selectedIndices, it rebuilds media entries from the paths
 * stored under the annotation name. Each id parsed from a file name becomes a MediaStore image
 * content URI. A RestoreSelectionTask is then posted to the slot's panel view. On photo selection,
 * it cancels the annotation's earlier job and stores a newly launched
 * AutoCutProjectUpdateCoroutine in its place.
 */
package app.ui

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.text.b0

class PrefabPhotosAnnotationListener(val fragment: PrefabPhotosEditPageFragment, val annotationName: String, val index: Int) : AlbumDataListener {
    override fun onRemoveAllUploadStickerSource() {
        Logger15.info("PrefabPhotoEditPageFragment", "onRemoveAllUploadStickerSource, annotationName: ${annotationName}")
    }

    override fun onPickerEvent(event: PickerEvent) {
        // Not used in this implementation

    }

    override fun onPickerDestroy() {
        Logger15.info("PrefabPhotoEditPageFragment", "onPickerDestroy, annotationName: $annotationName")
    }

    override fun onMaxLimitReached(limit: Int) {
        // The limit is reported with the view model's report params, the type image, and a reason
        // built from the limit, such as max_limit_9 for a limit of 9.
        AlbumLimitReporter.report(fragment.editViewModel.reportParams(), "image", "max_limit_$limit")
    }

    override fun onPickerStateChanged() {
        // Not used in this implementation
    }

    override fun onAlbumDataEvent(event: AlbumDataEvent) {
        Logger15.info("PrefabPhotoEditPageFragment", "onAlbumDataEvent: $event, annotationName: $annotationName")
        // Only slots absent from selectedIndices get their selection rebuilt and restored.
        if (index !in fragment.selectedIndices) {
            val paths = fragment.editViewModel.selectedPhotoPaths[annotationName]
            // When no paths are stored for this annotation, the list is empty and nothing is
            // posted.
            val photos: List<EditMedia> = if (paths == null) {
                emptyList()
            } else {
                val medias = ArrayList<EditMedia>()
                for (path in paths) {
                    // The album id is the part of the file name after "com_"
                    val fileName = b0.LJJZZIII(path, "/", path)
                    val parsed = b0.LJLI(fileName, "com_", fileName)
                    // An empty result, or one equal to the whole file name, means the path has no
                    // id, so the path is skipped.
                    val albumId = if (parsed.isNotEmpty() && parsed != fileName) parsed else null
                    if (albumId == null) {
                        Logger15.info("PrefabEditViewModel", "getSelectedPhotosForAnnotation: no albumId in path=$path")
                        continue
                    }
                    // A NumberFormatException while building the URI skips only that path; later
                    // paths are still processed.
                    val media = try {
                        val uri: Uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            CastLongProtector.parseLong(albumId)
                        )
                        Logger15.info(
                            "PrefabEditViewModel",
                            "getSelectedPhotosForAnnotation: path=$path, albumId=$albumId, uri=$uri"
                        )
                        // Each media entry carries only the content URI string; the remaining
                        // fields are passed as false, null or -1.
                        EditMedia(uri.toString(), false, null, null, null, -1, -1, false, false)
                    } catch (e: NumberFormatException) {
                        Logger15.info(
                            "PrefabEditViewModel",
                            "getSelectedPhotosForAnnotation: invalid albumId=$albumId from path=$path"
                        )
                        continue
                    }
                    medias.add(media)
                }
                medias
            }
            if (photos.isNotEmpty()) {
                // Nothing is posted when the slot has no panel or the panel has no view.
                fragment.photoPanels[index]?.let { panel ->
                    (panel as BasePanelFragment).view?.let { view ->
                        HandlerHook.viewPost(view, RestoreSelectionTask(panel, photos, fragment, index))
                    }
                }
            }
        }
    }

    override fun onPhotosSelected(photos: Map<String, String?>) {
        val model = fragment.editViewModel
        // The earlier job for the same annotation is cancelled before the new job replaces it in
        // annotationJobs, so each annotation name keeps only the latest job.
        model.annotationJobs[annotationName]?.cancel(null)
        model.annotationJobs.put(
            annotationName,
            CoroutineLauncher.launch(
                model.viewModelScope,
                null,
                null,
                AutoCutProjectUpdateCoroutine(model, annotationName, photos, null),
                3
            )
        )
    }
}
