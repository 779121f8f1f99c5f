/*
 * Remembers, per signed-in user, the festive id whose popup sheet was last shown, and compares it
 * with the current festive id. The popup appears once for each new non-empty festive id. Once
 * marked, it stays hidden until the settings supply a different id.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar

import X.AccountServiceHolder
import X.AccountUserService
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.im.sticker.api.model.MixStudioFestiveSettings
import com.ss.android.ugc.aweme.profile.keva.FestiveSocialAvatarKeva

class FestiveSocialAvatarKevaImpl : FestiveSocialAvatarKeva {

  companion object {
    // Per-user repository remembering the festive id for which the popup sheet was last shown
    @JvmStatic
    val keva: Keva
      get() {
        // The repository is looked up on every access from the current user id, so a user switch
        // takes effect at once.
        return KevaImpl.getRepo(
            "social_avatar_festive_keva_" + (AccountServiceHolder.getUserService() as AccountUserService).getCurUserId(),
            1
        )
      }
  }

  override fun markFestivePopupShown() {
    val festiveId = MixStudioFestiveSettings.festiveId
    if (festiveId == null || festiveId.length == 0) {
      return
    }
    keva.storeString("last_festive_id_popup_sheet", festiveId)
  }

  override fun shouldShowFestivePopup(): Boolean {
    val festiveId = MixStudioFestiveSettings.festiveId
    return if (festiveId != null &&
        festiveId.length != 0
    ) {
      keva.getString("last_festive_id_popup_sheet", "") !=
          festiveId
    } else false
  }
}
