/*
 * Picks one of three tinted verification icons for an IM user, or hides the view. The checks run
 * in a fixed order and the first match wins: verificationType 2 with no enterprise reason, then
 * _037K.LIZ on enterpriseVerifyReason, then on customVerify.
 */
package app.ui

import X._037K
import X._045i
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object VerifyIconBinder {

    /**
     * lazy builds each icon on first use and reuses it for every later bind.
     */
    val verifiedIcon by lazy {
        _045i(
            iconId = R.drawable.u_icon_verified_12,
            tintColorId = R.attr.ui_color_dynamic_cn_yellow
        )
    }

    val enterpriseIcon by lazy {
        _045i(
            iconId = R.drawable.u_icon_enterprise_12,
            tintColorId = R.attr.ui_color_dynamic_gold
        )
    }

    val customVerifyIcon by lazy {
        _045i(
            iconId = R.drawable.u_icon_custom_verify_12,
            tintColorId = R.attr.ui_color_dynamic_gold
        )
    }

    /**
     * Shows the verification icon matching [user], or hides the view when none applies.
     */
    fun bindVerifyIcon(view: TuxIconView, user: IMUser?) {
        // The view is shown first so each icon branch leaves it visible; only the final
        // fall-through hides it.
        view.setVisibility(View.VISIBLE)

        if (user != null) {
            // Example: verificationType 2 with an empty reason gets verifiedIcon even when
            // customVerify is set, because this check runs first.
            if (user.enterpriseVerifyReason.isNullOrEmpty() && user.verificationType == 2) {
                view.setTuxIcon(verifiedIcon)
                return
            }
        }

        // A null user skips the first check and passes null to _037K.LIZ here and below.
        if (_037K.LIZ(user?.enterpriseVerifyReason)) {
            view.setTuxIcon(enterpriseIcon)
            return
        }

        if (_037K.LIZ(user?.customVerify)) {
            view.setTuxIcon(customVerifyIcon)
            return
        }

        view.setVisibility(View.GONE)
    }
}
