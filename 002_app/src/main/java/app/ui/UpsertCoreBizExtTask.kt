/*
 * Writes a conversation's core business extension on the provider's IO scope and waits for the SDK
 * callback. The write can carry the persistent layer, the transient layer or both. After a
 * successful write, the conversation's cached core decode is dropped, so a later read decodes
 * again instead of reusing the old entry.
 */
package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt

internal suspend fun upsertCoreBizExt(
    manager: BizConvExtRepository,
    persistentExt: BizConvCorePersistentExt?,
    transientExt: BizConvCoreTransientExt?,
    conversationId: String
): SdkResult<Conversation> = manager.provider.scopedIO {
    // A layer whose field list is empty counts as absent: it is not sent, and it is not enough on
    // its own to proceed.
    val effectivePersistent = persistentExt?.takeIf { it.fields.isNotEmpty() }
    val effectiveTransient = transientExt?.takeIf { it.fields.isNotEmpty() }
    if (effectivePersistent == null && effectiveTransient == null) {
        ResultFactory.failure(
            SdkError(
                -1,
                "At least one biz core ext layer must contain fields",
                null,
                null
            )
        )
    } else {
        // Exactly one of three calls is made: the combined call when both layers have fields,
        // otherwise the single-layer call for whichever layer remains.
        awaitCallback {
            if (effectivePersistent != null && effectiveTransient != null) {
                bizConvCoreExt.addOrUpdateBizConversationCoreExts(
                    conversationId = conversationId,
                    bizConvCorePersistentExt = effectivePersistent,
                    bizConvCoreTransientExt = effectiveTransient,
                    callback = it
                )
            } else if (effectivePersistent != null) {
                bizConvCoreExt.addOrUpdateBizConversationCorePersistentExts(
                    conversationId = conversationId,
                    bizConvCorePersistentExt = effectivePersistent,
                    callback = it
                )
            } else {
                // This branch runs only when the persistent layer is null, so the earlier check
                // ensures the transient layer is not null.
                bizConvCoreExt.addOrUpdateBizConversationCoreTransientExts(
                    conversationId = conversationId,
                    bizConvCoreTransientExt = effectiveTransient!!,
                    callback = it
                )
            }
            // The block ends with Unit, so its value does not depend on the return type of
            // whichever SDK call ran.
            Unit
        }.also { result ->
            if (result.isSuccess) {
                // Only a successful write invalidates the cache; after a failure the cached decode
                // stays.
                manager.coreExtCache.remove(conversationId)
            }
        }
    }
}
