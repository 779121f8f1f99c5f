/*
 * Publishes a poll item through the publish manager inside a trace section, with fail recovery off
 * and the default publish type.
 */
package app.ui

suspend inline fun bulletinPublishPollCoroutine(
    itemId: String,
    bulletinPollItem: BulletinPollItem,
    map: Map<String, String>,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.publishPoll\$1")
    BulletinPublishManager.publishItem(
        itemId, bulletinPollItem, false, map, BulletinPublishType.DEFAULT
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.publishPoll\$1")
}
