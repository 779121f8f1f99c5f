/*
 * Publishes a forwarded item through the publish manager inside a trace section, with fail
 * recovery off and the caller's publish type.
 */
package app.ui

suspend inline fun bulletinPublishForwardCoroutine(
    itemId: String,
    bulletinForwardItem: BulletinForwardItem,
    map: Map<String, String>,
    publishType: BulletinPublishType,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.publishForward\$1")
    BulletinPublishManager.publishItem(
        itemId, bulletinForwardItem, false, map, publishType
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.publishForward\$1")
}
