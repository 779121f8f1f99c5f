/*
 * Show action given to the popup queue: when run, it asks the privacy-setting service for the
 * remove-off dialog with the stored activity, props and source, and does nothing if the lookup is
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps
import kotlin.Unit
import kotlin.jvm.functions.Function0

class RemoveOffPopupShower(
  val activity: HostActivity,
  val props: RemoveOffProps,
  val source: String,
) : Function0<Unit> {
  override fun invoke() {
    with(
      pluggableSpi(IPrivacySettingAPIService::class.java) as IPrivacySettingAPIService?
    ) {
      this?.showRemoveOffDialog(activity, props, source)
    }
  }
}
