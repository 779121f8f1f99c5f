package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

/**
 * Resolves [ISocialAvatarCreationStatusService] through SPI and returns the
 * avatar creation status for the current user, or null when the service is absent.
 */
class SocialAvatarStatusProvider : Function0<StatusFlow<out AvatarCreationStatus>?> {

  override fun invoke(): StatusFlow<out AvatarCreationStatus>? {
    // Returns null before reading the account when the service is not registered.
    val service = pluggableSpi(ISocialAvatarCreationStatusService::class.java) ?: return null
    val currentUid = AccountService2.get().curUserId

    // 调用 getCreationStatus 获取当前用户的头像生成状态
    return service.getCreationStatus(currentUid ?: "")
  }
}
