/*
 * Defines the privacy checkup entrance row: its icon, a show check gated by the dependency
 * service, a toast raised each time the row is bound, and a route opened with an enter_from
 * parameter.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import online.lihon.tiktok.R

/**
 * 「隐私检查」入口：点击后跳转到隐私检查页面。
 */
class ShieldCheckupItem(pageCtx: PublishItemContext, data: RadioSettingsHost) : SettingItemBase(pageCtx, data) {

    override fun getIconRes(): Int? {
        return R.raw.icon_shield_tick_fill
    }

    override fun shouldShowTip(allow: Boolean): Boolean {
        // Shown only when allow is true and the service exists and reports checkup enabled; a
        // missing service hides it.
        val isEnable =
            if (allow) (pluggableSpi<IPrivacySettingsDepService>()?.isPrivacyCheckupEnabled() == true) else false
        return isEnable
    }

    override fun onItemBound(index: Int, view: View) {
        super.onItemBound(0, view)
        val toast = ToastBuilder(view)
        toast.setText(2131840319)
        toast.show()
    }

    override fun openCheckup(index: Int, view: View) {
        val route: SmartRoute = SmartRouter.buildRoute(view.context, "//privacy/checkup")
        route.withParam("enter_from", "privacy_and_safety_settings")
        route.open()
    }
}
