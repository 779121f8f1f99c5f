/*
 * Decodes a conversation's persistent core extension bytes into a map keyed by field number, on
 * the provider's IO scope. Each decode is cached per conversation together with the bytes it came
 * from. Any thrown error is returned as a failure result instead of being propagated.
 */
package app.ui

internal suspend fun getCorePersistentExtDecoded(
    manager: BizConvExtRepository,
    conversationId: String,
    coreExtFields: Map<Int, FieldDef>
): SdkResult<Map<Int, Any>?> = manager.provider.scopedIO {
    try {
        val conversation = manager.provider.getConversation(conversationId)
            ?: return@scopedIO ResultFactory.failure(
                SdkError(-1017, "Conversation not found: $conversationId", null, null)
            )
        val raw = conversation.coreInfo?.bizCorePersistentExtraRaw
        val cache = manager.coreExtCache

        // Missing or empty bytes, or no field definitions, give a successful null rather than a
        // failure.
        val decoded = if (raw == null || raw.size == 0 || coreExtFields.isEmpty()) {
            null
        } else {
            // Reuse the cached decode while the raw bytes are unchanged
            cache[conversationId]?.let { entry ->
                if (entry.raw == raw) {
                    return@scopedIO ResultFactory.success(entry.decoded)
                }
                null
            } ?: run {
                // A null decode is not cached, so the next call decodes again.
                ExtDecoder.decode(coreExtFields, raw)?.also { parsed ->
                    cache[conversationId] = DecodedEntry(raw, parsed)
                }
            }
        }
        ResultFactory.success(decoded)
    } catch (e: Throwable) {
        ResultFactory.failure(
            SdkError(-1, "BizConvExt decode failed for conversation $conversationId: ${e.message}", e)
        )
    }
}
