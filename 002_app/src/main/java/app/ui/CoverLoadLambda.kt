/*
 * Lets a suspended caller wait on the cover. The reducer wraps the bitmap, both ratios and both
 * tab names in CoverData, and its callback resumes the supplied continuation with Unit.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Reducer that stores the loaded transition cover in the view state.
internal fun coverLoadedReducer(
    coverImageFile: Bitmap,
    fromRatio: CameraRatio,
    toRatio: CameraRatio,
    currentTabName: String,
    nextTabName: String,
    continuation: Continuation<Unit>
): (CameraSpecViewState) -> CameraSpecViewState = { state ->
    state.copy(
        cover = Loaded(
            CoverData(coverImageFile, fromRatio, toRatio, currentTabName, nextTabName) {
                continuation.resume(Unit)
            }
        )
    )
}
