/*
 * Gates three voice-clone entry points, and each one needs both its own config flag and an
 * eligible account. The config is read from settings once and falls back to a default built from
 * three false values.
 */
package app.ui

import com.ss.android.ugc.aweme.audiomode.vopclone.experiment.InstantCloneConfig

object InstantCloneGate {

    val defaultConfig = InstantCloneConfig(false, false, false)

    val configLazy: Lazy<InstantCloneConfig> = lazy {
        SettingsManager.getInstance().getValueSafely<InstantCloneConfig>()
            ?: defaultConfig
    }

    /**
     * 即刻声音 - 声音锚点入口开关
     */
    @JvmStatic
    fun isVoiceAnchorEnabled(): Boolean {
        return configLazy.value.enableVoiceAnchor && isAccountEligible()
    }

    /**
     * 即刻声音 - TTS 面板入口开关
     */
    @JvmStatic
    fun isTTSPanelEnabled(): Boolean {
        return configLazy.value.enableTTSPanel && isAccountEligible()
    }

    /**
     * 即刻声音 - 音乐详情页入口开关
     */
    @JvmStatic
    fun isMusicDetailEnabled(): Boolean {
        return configLazy.value.enableMusicDetailPage && isAccountEligible()
    }

    /**
     * 账号准入：已登录 + 账号类型不为 3 + 非私密账号
     */
    @JvmStatic
    fun isAccountEligible(): Boolean {
        // The cast throws if the user service is not a UserService2. Because of short-circuiting,
        // curUser is read only for a logged-in user.
        val userService = ServiceLocator3.userService() as UserService2
        return userService.isLogin
                && userService.curUser.getAccountType() != 3
                && !userService.curUser.isAccuratePrivateAccount
    }
}
