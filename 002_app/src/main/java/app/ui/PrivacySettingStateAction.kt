/*
 * Callback that looks up the privacy-setting service through pluggableSpi and asks it to refresh
 * state for the activity; a null lookup does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import kotlin.Unit
import kotlin.jvm.functions.Function0

class PrivacySettingStateAction(val activity: HostActivity) : Function0<Unit> {
  override fun invoke() {
    with(
      pluggableSpi(IPrivacySettingAPIService::class.java) as IPrivacySettingAPIService?
    ) {
      this?.refreshState(activity)
    }
  }
}
