/*
 * Decodes a message's contentPB into a MediaCardProto and keeps the result in the message's local
 * cache, so repeated lookups skip decoding while the bytes are unchanged.
 */
package app.ui

/**
 * contentPB 解析出的 [MediaCardProto] 在消息本地缓存中的 key。
 */
private const val LOCAL_CACHE_KEY_PARSED_MEDIA_CARD = 620

object AiCanvasMessageUtils {
    fun getStreamingCard(msg2: ChatMessage2): StreamCard? =
        msg2.parseMediaCard()?.streaming_card

    fun ChatMessage2.parseMediaCard(): MediaCardProto? {
        val raw = contentPB
        if (raw == null || raw.size <= 0) return null

        val cached = getLocalCache(LOCAL_CACHE_KEY_PARSED_MEDIA_CARD)
        if (cached is CachedPayload && cached.bytes == raw) {
            return cached.proto
        }

        // Decode failures return null without being cached, so each later call tries again.
        val parsed = runCatching { MediaCardProto.ADAPTER.decode(raw) }.getOrNull() ?: return null

        putLocalCache(LOCAL_CACHE_KEY_PARSED_MEDIA_CARD, CachedPayload(raw, parsed))
        return parsed
    }
}
