/*
 * Publishes a single base bulletin item of any kind through the publish manager inside a trace
 * section, with fail recovery off and the default publish type.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

suspend inline fun bulletinPublishSingleItemCoroutine(
    itemId: String,
    singleBulletinItem: BulletinBaseItem,
    map: Map<String, String>,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.publishSingleItem\$1")
    BulletinPublishManager.publishItem(
        itemId, singleBulletinItem, false, map, BulletinPublishType.DEFAULT
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.publishSingleItem\$1")
}
