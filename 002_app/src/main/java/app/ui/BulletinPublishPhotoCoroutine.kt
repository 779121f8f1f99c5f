/*
 * Publishes a photo item through the publish manager inside a trace section, always with the
 * default publish type.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem

suspend inline fun bulletinPublishPhotoCoroutine(
    itemId: String,
    bulletinPhotoItem: BulletinPhotoItem,
    isFailRecovery: Boolean,
    map: Map<String, String>,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.publishPhoto\$1\$onSuccess\$1\$1")
    // The caller's recovery flag passes straight through instead of a fixed false.
    BulletinPublishManager.publishItem(
        itemId, bulletinPhotoItem, isFailRecovery, map, BulletinPublishType.DEFAULT
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.publishPhoto\$1\$onSuccess\$1\$1")
}
