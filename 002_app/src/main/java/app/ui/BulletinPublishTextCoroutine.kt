/*
 * Publishes a text item through the publish manager inside a trace section, passing false for fail
 * recovery along with the default publish type.
 */
package app.ui

suspend inline fun bulletinPublishTextCoroutine(
    itemId: String,
    bulletinTextItem: BulletinTextItem,
    map: Map<String, String>,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.publishText\$3")
    BulletinPublishManager.publishItem(
        itemId,
        bulletinTextItem,
        false,
        map,
        BulletinPublishType.DEFAULT
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.publishText\$3")
}
