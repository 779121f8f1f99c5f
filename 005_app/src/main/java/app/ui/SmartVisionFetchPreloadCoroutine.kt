/*
 * Starts a visual search request for a selected dot, merging an entity built from the dot's URI
 * into the given entity struct. Image bytes and face bounds are attached only for dots from
 * on-device detection, after caching and uploading the cropped bitmap.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.retrofit2.mime.TypedByteArray
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct
import kotlinx.coroutines.CoroutineScope

internal suspend fun SmartSearchVisionPrefetcher.fetchByteArrayAndPreload(
    dotModel: DotSelectionInfo,
    dotRegionKey: String,
    dotRegion: Bitmap,
    startTimeMs: Long,
    tabToken: String,
    visualSearchEnterModel: VisualSearchEnterModel,
    sceneType: Int,
    entityStruct: EntityStruct,
    coroutineScope: CoroutineScope
) {
    val typedBytes: TypedByteArray

    // Every other source returns right after requesting, with no image bytes or face bounds.
    if (dotModel.sourceInfo.source != "device_intelligence") {
        VisualSearchRequestManager.startVisualSearchRequest(
            visualSearchEnterModel,
            null,
            tabToken,
            sceneType,
            EntityStruct.withEntity(entityStruct, VisionEntityFactory.createEntity(dotModel.entityUri)),
            coroutineScope,
            null
        )
        return
    }

    VisionImageHelper.cacheBitmap(dotRegion, dotRegionKey)
    val dotBytes: ByteArray? = ImageUploader.uploadImage(dotRegion, startTimeMs, tabToken, null)
    // A failed upload ends the call before any request is made.
    if (dotBytes == null) {
        return
    }

    typedBytes = ImageUploader.toTypedByteArray(dotBytes)
    val dotEntity = VisionEntityFactory.createEntity(dotModel.entityUri)
    // The face bound result may be null and is passed on as is.
    val faceBoundInfo: FaceBoundStruct? = VisionImageHelper.detectFaceBound(dotRegion, dotRegionKey, tabToken)
    VisualSearchRequestManager.startVisualSearchRequest(
        visualSearchEnterModel, typedBytes, tabToken, sceneType, EntityStruct.withEntity(entityStruct, dotEntity), coroutineScope, faceBoundInfo
    )
}
