/*
 * Publishes a voice item through the publish manager inside a trace section, forwarding the
 * caller's fail-recovery flag unchanged and using the default publish type.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinVoiceItem

suspend inline fun bulletinPublishVoiceUploadCoroutine(
    itemId: String,
    voiceItem: BulletinVoiceItem,
    isFailRecovery: Boolean,
    map: Map<String, String>,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.startVoiceUploadPipeline\$1\$onUploadSuccess\$1")
    BulletinPublishManager.publishItem(
        itemId, voiceItem, isFailRecovery, map, BulletinPublishType.DEFAULT
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.startVoiceUploadPipeline\$1\$onUploadSuccess\$1")
}
