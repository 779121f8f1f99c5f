/*
 * Converts detected background boxes into BoundBoxItem entries and emits the list under the
 * session's bound-box key, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.MMODStruct

suspend fun VisualSearchStreamEmitter.emitBoundBoxDataCoroutined(
    backgroundBoxes: List<MMODStruct>,
    session: VisualSearchSession2,
    searchId: String
) {
    TraceLogger.beginSection("VisualSearchStreamEmitter@dff.emitBoundBoxData\$1")
    val listBounds =
        backgroundBoxes.mapIndexed { index, orientedBoundingBox ->
            BoundBoxItem(
                // "xmin,ymin,xmax,ymax", missing values written as 0
                coordinate = orientedBoundingBox.bbox.let { bbox ->
                    "${bbox?.xmin ?: 0f},${bbox?.ymin ?: 0f},${bbox?.xmax ?: 0f},${bbox?.ymax ?: 0f}"
                },
                orientedBoundingBox = orientedBoundingBox,
                searchId = searchId,
                index = index
            )
        }
    emit(session.keys.boundBoxKey, listBounds, session)
    TraceLogger.endSection("VisualSearchStreamEmitter@dff.emitBoundBoxData\$1")
}
