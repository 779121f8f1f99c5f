/*
 * Writes a conversation's setting business extension in the same way as the core upsert, waiting
 * for the SDK callback on the provider's IO scope. Layers with no fields are dropped before the
 * call. Either remaining layer may be sent alone, or both may be sent together. After a successful
 * write, the conversation's entry in the setting extension cache is removed.
 */
package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingTransientExt

internal suspend fun upsertSettingBizExt(
    manager: BizConvExtRepository,
    persistentExt: BizConvSettingPersistentExt?,
    transientExt: BizConvSettingTransientExt?,
    conversationId: String
): SdkResult<Conversation> = manager.provider.scopedIO {
    // Null layers and layers with an empty field list are both treated as not supplied.
    val effectivePersistent = persistentExt?.takeIf { it.fields.isNotEmpty() }
    val effectiveTransient = transientExt?.takeIf { it.fields.isNotEmpty() }
    // If both layers are empty, the method fails early without calling the SDK.
    if (effectivePersistent == null && effectiveTransient == null) {
        ResultFactory.failure(
            SdkError(
                -1,
                "At least one biz setting ext layer must contain fields",
                null,
                null
            )
        )
    } else {
        awaitCallback {
            // The combined call is chosen only when both layers survived filtering; otherwise the
            // call for the single remaining layer is used.
            if (effectivePersistent != null && effectiveTransient != null) {
                bizConvSettingExt.addOrUpdateBizConversationSettingExts(
                    conversationId = conversationId,
                    persistentExt = effectivePersistent,
                    transientExt = effectiveTransient,
                    callback = it
                )
            } else if (effectivePersistent != null) {
                bizConvSettingExt.addOrUpdateBizConversationSettingPersistentExts(
                    conversationId = conversationId,
                    persistentExt = effectivePersistent,
                    callback = it
                )
            } else {
                // The persistent layer is null here, so the guard above ensures the transient
                // layer is not null.
                bizConvSettingExt.addOrUpdateBizConversationSettingTransientExts(
                    conversationId = conversationId,
                    transientExt = effectiveTransient!!,
                    callback = it
                )
            }
            Unit
        }.also { result ->
            if (result.isSuccess) {
                // The cached entry is removed only on success, so a failed write leaves the
                // setting cache unchanged.
                manager.settingExtCache.remove(conversationId)
            }
        }
    }
}
