package app.ui

import android.view.View
import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * Coroutine implementation of onConfirm: optionally checks the selected media
 * for faces, then extracts file paths from the selected media and dispatches
 * them to the result callback.
 */
internal suspend fun confirmMediaSelectionCoroutine(
    checkFaces: Boolean,
    mediaList: List<MediaModel>,
    fragment: IMCameraAlbumFragment,
    onResult: (List<String>, View) -> Unit
) {
    TraceLogger.begin("IMCameraAlbumFragment@88a3.onConfirm\$1")

    // --- Optional face detection path ---
    if (checkFaces) {
        // Check face detection ready flag
        if (!FaceDetectionHolder.isReady.get()) {
            // The loading view is shown only when the face model is not ready yet.
            CoroutineLauncher.withContext(DispatcherLoader.dispatcher) { showFaceLoadingTask(fragment) }
            // Await face detection model preparation
            FaceDetectionHolder.prepare()
            // Waits until preparation releases the latch; the loading view is hidden only after
            // that.
            FaceDetectionHolder.latch.await()
            CoroutineLauncher.withContext(DispatcherLoader.dispatcher) { hideFaceLoadingTask(fragment) }
        }

        // Check for faces in selected media
        var hasFaceRegion = false
        if (mediaList.isNotEmpty()) {
            for (media in mediaList) {
                // The loop stops at the first media with a face. An empty list never counts as
                // having a face.
                if (FaceDetectionHolder.hasFace(media)) {
                    hasFaceRegion = true
                    break
                }
            }
        }

        // Any face ends confirmation here, and onResult never receives the paths.
        if (hasFaceRegion) {
            // Dispatch to confirm the done pending task
            CoroutineLauncher.withContext(DispatcherLoader.dispatcher) { albumConfirmDoneTask(fragment) }
            // The trace is ended before every return so begin and end stay paired.
            TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm\$1")
            return
        }
    }

    // --- Extract file paths from selected MediaModels ---
    val paths = ArrayList<String>(CollectionUtils.capacity(mediaList, 10))
    for (model in mediaList) {
        paths.add(model.path)
    }

    // Check for external filter interceptor
    val isIntercepted = IMCameraAlbumFragment.selectionValidator?.invoke(paths)
    // Only an explicit false rejects the paths. With no validator set, the value is null and the
    // paths go through.
    if (isIntercepted != null && !isIntercepted) {
        // Media was intercepted by external filter — treat as invalid
        CoroutineLauncher.withContext(DispatcherLoader.dispatcher) { albumConfirmViewTask(fragment) }
        TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm\$1")
        return
    }

    // --- Dispatch result via callback ---
    CoroutineLauncher.withContext(DispatcherLoader.dispatcher) { albumConfirmSheetTask(fragment, onResult, paths) }

    TraceLogger.end("IMCameraAlbumFragment@88a3.onConfirm\$1")
}
