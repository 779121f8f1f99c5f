/*
 * Answers cross-app IM feature questions for the host. Most flags are fixed fields that their
 * matching properties return, and the lifecycle callbacks have empty bodies. The AI chat service
 * flag asks the pluggable AI chat service. The blink diversion flags combine a settings lookup,
 * the under-16 check and the business chat config, and the social version flag reads a shared
 * config value.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.foundation

import app.BusinessChatScene
import app.ui.BusinessChatServiceHolder
import app.ContactSyncConfig
import app.ContactSyncKey
import app.ContactSyncManager
import app.SettingsManager
import app.SocialVersionConfig
import app.UidSyncCallback
import app.UidSyncCallbackWrapper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.u16.Under16Feature
import com.ss.android.ugc.tools.IAiChatFeatureService

/**
 * IM 跨应用文件差异性功能控制接口实现类
 */
class IMCrossAppFeatureDiffImpl : IMCrossAppFeatureDiffApi {

    /**
     * Each flag field is a val set to true, so every property that returns one of these fields
     * always reports true.
     */
    @JvmField
    val detailEnabled: Boolean = true
    @JvmField
    val notifyPage: Boolean = true
    @JvmField
    val notifyEnabled: Boolean = true
    @JvmField
    val cardEnabled: Boolean = true
    @JvmField
    val groupEnabled: Boolean = true
    @JvmField
    val syncEnabled: Boolean = true
    @JvmField
    val contactEnabled: Boolean = true
    @JvmField
    val crossAppTabEnabled: Boolean = true
    @JvmField
    val diversionTagEnabled: Boolean = true
    @JvmField
    val b2cEnabled: Boolean = true
    @JvmField
    val aiChatEnabled: Boolean = true
    @JvmField
    val syncFlagEnabled: Boolean = true
    @JvmField
    val u16Enabled: Boolean = true

    override val isB2cEnabled: Boolean
        get() = b2cEnabled
    override val isContactEnabled: Boolean
        get() = contactEnabled
    override val isGroupEnabled: Boolean
        get() = groupEnabled
    override val isNotifyEnabled: Boolean
        get() = notifyEnabled
    override val isDetailEnabled: Boolean
        get() = detailEnabled

    override fun registerUidSyncListener(callback: UidSyncCallback) {
        // ContactSyncConfig.getInstance() is called first and its result is discarded. The
        // callback is then wrapped in UidSyncCallbackWrapper and registered under
        // IM_CONTACT_SYNC_UID.
        ContactSyncConfig.getInstance()
        ContactSyncManager.register(
            ContactSyncKey.IM_CONTACT_SYNC_UID, UidSyncCallbackWrapper(callback)
        )
    }

    override val isAiChatEnabled: Boolean
        get() = aiChatEnabled

    /**
     * False when the AI chat service or its config is missing; otherwise the config's
     * isFeatureEnabled.
     */
    override val isAiChatServiceEnabled: Boolean
        get() = pluggableSpi(IAiChatFeatureService::class.java)?.getAiChatConfig()?.isFeatureEnabled ?: false

    override val isDiversionTagEnabled: Boolean
        get() = diversionTagEnabled

    override val isU16Enabled: Boolean
        get() = u16Enabled
    override val isCardEnabled: Boolean
        get() = cardEnabled
    override val isCrossAppTabEnabled: Boolean
        get() = crossAppTabEnabled
    override val isSyncEnabled: Boolean
        get() = syncEnabled
    override val isNotifyPage: Boolean
        get() = notifyPage
    override val isSyncFlagEnabled: Boolean
        get() = syncFlagEnabled

    /**
     * These lifecycle hooks have empty bodies, so calling them has no effect here.
     */
    override fun onChatSessionPause() {
    }

    override fun onContactReset() {
    }

    override fun onContactSync() {
    }

    override fun onCrossAppReset() {
    }

    override fun onCrossAppSync() {
    }

    override fun onGroupRefresh() {
    }

    override fun onContactRefresh() {
    }

    override fun onGroupSync() {
    }

    override fun onGroupReset() {
    }

    override fun onCrossAppRefresh() {
    }

    override fun onChatSessionResume() {
    }

    // 查询是否限制了分流功能
    fun isDiversionBlocked(): Boolean {
        // Returns the chat config's isSupported result for the current business chat scene. A
        // missing service or config gives false, which leaves the blink diversion flags unaffected
        // by this check.
        val service: IIMBusinessChatService? = BusinessChatServiceHolder.service
        val isBlocked = service?.getChatConfig()?.isSupported(BusinessChatScene.current()) ?: false
        return isBlocked
    }

    /**
     * True only when the settings lookup for "tt_social_blink_diversion_message_card" returns
     * true, the user is not under age, and isDiversionBlocked is false. The detail flag below
     * follows the same rule with its own key.
     */
    override val isBlinkDiversionCardEnabled: Boolean
        get() = SettingsManager.getInstance()
            .getBoolean(31744, "tt_social_blink_diversion_message_card", true, false)
                && !Under16Feature.Companion.getInstance().isUnderAge
                && !isDiversionBlocked()

    override val isBlinkDiversionDetailEnabled: Boolean
        get() = SettingsManager.getInstance()
            .getBoolean(31744, "tt_social_blink_diversion_message_detail", true, false)
                && !Under16Feature.Companion.getInstance().isUnderAge
                && !isDiversionBlocked()

    /**
     * True only when the shared social version value equals 1.
     */
    override val isSocialVersionOne: Boolean
        get() = SocialVersionConfig.socialVersion.value == 1
}
