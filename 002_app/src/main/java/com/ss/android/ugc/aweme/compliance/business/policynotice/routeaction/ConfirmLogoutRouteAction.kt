/*
 * Handles a router action that logs the user out, asking for confirmation when someone is signed
 * in. open finds an activity and reads the dismiss_pns_policy_popups flag from the url. With no
 * user it logs out at once; otherwise it shows a composable screen when the universal popup
 * feature is on, or else a standard dialog, with logoutUser as the confirm action. It returns
 * false only when no activity can be found.
 */
package com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction

import android.content.Context
import android.os.Bundle
import app.ui.AppealAccountInfo
import app.ui.ActivityLauncher
import app.ui.ActivityTracker
import app.ui.ComposableLambda
import app.ui.ContextUtils
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.FeatureFlags66
import app.ui.LogoutBlock
import app.ui.ServiceLocator3
import app.ui.UserService2

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

import online.lihon.tiktok.R

class ConfirmLogoutRouteAction : IRouteAction {
    override fun open(context: Context?, url: String?, params: Bundle?): Any {
        // The passed context is tried first, then the tracker's current activity; if neither
        // resolves, nothing is shown.
        val activity = context?.let { ContextUtils.findActivity(it) }
            ?: ActivityTracker.currentHolder()
                ?.currentActivity()
                ?.let { ContextUtils.findActivity(it) }
            ?: return false

        // Only "1" or "true" in any case turns the flag on, so ?dismiss_pns_policy_popups=TRUE
        // gives true; a blank url, a missing parameter or "yes" gives false.
        val shouldDismissPopups = url
            ?.takeIf { it.isNotBlank() }
            ?.let(UriProtector::parse)
            ?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    it,
                    "dismiss_pns_policy_popups"
                )
            }
            ?.let { flag -> flag == "1" || flag.equals("true", ignoreCase = true) } == true

        val hasActiveUser = (ServiceLocator3.userProvider() as UserService2).curUser != null
        if (!hasActiveUser) {
            // With no signed-in user there is nothing to confirm, so logout runs straight away.
            logoutUser(shouldDismissPopups)
        } else if (
            FeatureFlags66.isUniversalPopupEnabled()
            && ContextUtils.findActivity(activity) != null
        ) {
            ActivityLauncher.launch(activity, ComposableLambda(
                true,
                1389031283,
                LogoutBlock(this, shouldDismissPopups)
            ))
        } else {
            val dialog = DialogBuilder3(activity).apply {
                setTitle(R.string.log_out_dialog_alert_title)
                setMessage(R.string.log_out_dialog_alert_text)
                DialogHelper3.setConfirmAction(this) { logoutUser(shouldDismissPopups) }
            }
            DialogShower(dialog).show()
        }
        return true
    }

    companion object {
        @JvmStatic
        fun logoutUser(shouldDismissPopups: Boolean) {
            // The appeal info is cleared only when both conditions hold, but the logout below
            // always runs.
            if (shouldDismissPopups && ComplianceServiceProvider.getService().getPendingNotice() != null) {
                AppealAccountInfo.clear()
            }

            ServiceLocator3.accountService().logout("router_action", "user_logout")
        }
    }
}
