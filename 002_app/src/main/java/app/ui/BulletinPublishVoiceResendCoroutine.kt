/*
 * Re-sends a voice item through the publish manager inside a trace section, always passing true
 * for fail recovery along with the default publish type.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinVoiceItem

suspend inline fun bulletinPublishVoiceResendCoroutine(
    itemId: String,
    voiceItem: BulletinVoiceItem,
    map: Map<String, String>,
) {
    TraceLogger.beginSection("BulletinPublishManager@9c10.publishVoiceResend\$1")
    BulletinPublishManager.publishItem(
        itemId, voiceItem, true, map, BulletinPublishType.DEFAULT
    )
    TraceLogger.endSection("BulletinPublishManager@9c10.publishVoiceResend\$1")
}
