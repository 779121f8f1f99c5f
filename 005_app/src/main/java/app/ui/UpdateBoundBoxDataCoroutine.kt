/*
 * Builds the same BoundBoxItem list as emitBoundBoxDataCoroutined but sends it through emitNotify
 * on the bound-box key, without passing the session.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.MMODStruct

suspend fun VisualSearchOperatorHandler.updateBoundBoxDataCoroutined(
    backgroundBoxes: List<MMODStruct>,
    session: VisualSearchSession2,
    searchId: String
) {
    TraceLogger.beginSection("VisualSearchOperatorHandler@6c4c.updateBoundBoxData\$1")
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
    emitNotify(session.keys.boundBoxKey, listBounds)
    TraceLogger.endSection("VisualSearchOperatorHandler@6c4c.updateBoundBoxData\$1")
}
