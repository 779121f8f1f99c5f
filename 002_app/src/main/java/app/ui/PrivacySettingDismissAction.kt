/*
 * Callback that looks up the privacy-setting service through pluggableSpi and tells it to dismiss
 * for the held activity; a null lookup makes the call do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import kotlin.Unit
import kotlin.jvm.functions.Function0

class PrivacySettingDismissAction(val activity: HostActivity) : Function0<Unit> {
  override fun invoke() {
    with(
      pluggableSpi(IPrivacySettingAPIService::class.java) as IPrivacySettingAPIService?
    ) {
      this?.onDismiss(this@PrivacySettingDismissAction.activity)
    }
  }
}
