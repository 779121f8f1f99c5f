/*
 * Restores attachments in place by list index. Each recorded uri that has changed is put back
 * together with its non-blank secret key, and then placeholder localPaths at pre-uploaded indexes
 * are cleared. Callers fill both collections beforehand. Only the position set is emptied
 * afterward, so the recorded originals apply again on the next call.
 */
package app.ui

/**
 * 把被改写的 uri 还原成记录的原值，并清除预上传占位的 localPath。
 *
 * - [originalUris] pos → (原始远端引用, 原始 secretKey)
 * - [preuploadedPositions] 被预上传改写过的 pos 子集
 */
class PreuploadedUriGuard {
    val originalUris: LinkedHashMap<Int, Pair<String, String?>> = LinkedHashMap()
    val preuploadedPositions: MutableSet<Int> = mutableSetOf()

    fun restorePreuploaded(attachments: List<Attachment>?) {
        if (attachments == null) return
        if (originalUris.isEmpty() && preuploadedPositions.isEmpty()) return
        originalUris.forEach { (pos, original) ->
            val att = attachments.getOrNull(pos) ?: return@forEach
            val (prevUri, prevSecretKey) = original
            if (att.uri != prevUri) {
                CanvasLogger.warn(
                    "CanvasPreuploadedUriGuard",
                    "restore uri at pos=$pos, was=${att.uri}, back=$prevUri",
                )
                att.uri = prevUri
                // A null or blank recorded key keeps the attachment's current secretKey.
                if (!prevSecretKey.isNullOrBlank()) {
                    att.secretKey = prevSecretKey
                }
            }
        }
        preuploadedPositions.forEach { pos ->
            val att = attachments.getOrNull(pos) ?: return@forEach
            // Only the placeholder value is cleared, so a real local path at that index is kept.
            if (att.localPath == PREUPLOADED_SENTINEL_URI) {
                att.localPath = null
            }
        }
        preuploadedPositions.clear()
    }

    companion object {
        // 预上传占位用的 localPath
        private const val PREUPLOADED_SENTINEL_URI: String = "im://canvas_preuploaded"
    }
}
