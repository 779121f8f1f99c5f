package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS95S1000000_21_I1
import online.lihon.tiktok.R

/**
 * Voip notification setting — controls whether VOIP call notifications are shown.
 */
public class VoipNotificationSettingItem(
    conversationId: String,
) : SwitchActionBase<Int?>(
    meta = ActionMeta(
        group = ChatSettingGroup,
        titleRes = R.string.chat_voip_setting,
        iconRes = R.raw.icon_phone,
        initialValue = isVoipNotificationOn(conversationId),
        priority = 40,
    ),
    getter = AFwS142S0000000_21_I1.`get$arr$`(756),
    setter = AwS95S1000000_21_I1(conversationId, 10),
    syncer = AwS95S1000000_21_I1(conversationId, 11),
)

private fun isVoipNotificationOn(conversationId: String): Boolean {
    val conversation = ImRuntimeBridge.getChatSession(conversationId)?.currentConversation
    val bytes = conversation?.settingInfo?.bizSettingPersistentExtraRaw ?: return false
    if (bytes.size == 0) return false
    return runCatching {
        val fieldId = SettingFieldKey.SettingPersistentExtFieldID_VoipNotification.value
        val ext = BizConvSettingPersistentExt.ADAPTER.decode(bytes.toByteArray())
            .fields
            .firstOrNull { it.field_id == fieldId }
            ?.conv_ext ?: return@runCatching false
        if (ext.size == 0) return@runCatching false
        PersistentExtResponse.ADAPTER.decode(ext.toByteArray())
            .persistent_ext
            ?.voip_notification
            ?.voip_notification_value == 2
    }.getOrDefault(false)
}
