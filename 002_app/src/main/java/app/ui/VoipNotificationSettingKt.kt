package app.ui

/**
 * Whether VOIP notifications are turned on in the conversation's persistent settings.
 */
public suspend fun isVoipNotificationEnabled(conversationId: String): Boolean {
    val response = ConvExtRepository.getSettingExt(
        key = SettingFieldKey.SettingPersistentExtFieldID_VoipNotification,
        conversationId = conversationId,
    )
    // A null response, a missing extension, or any value other than 2 all count as disabled.
    val isAll = response?.persistent_ext
        ?.voip_notification
        ?.voip_notification_value == 2
    return if (isAll) true else false
}
