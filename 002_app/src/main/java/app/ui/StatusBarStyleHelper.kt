/*
 * Decides whether a page gets the styled status bar and applies it through TuxImmersionBar when an
 * activity is given. The four fixed consent and login page keys always return true. Other keys are
 * handled only for "nuj" or AB group 2, where FeatureFlags122.resolveMode picks the outcome. The
 * return value reports the chosen result even when activity is null.
 */
package app.ui

import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar

object StatusBarStyleHelper {
    const val DEFAULT_STYLE = 0

    fun applyStatusBarStyle(activity: HostActivity?, pageKey: String?): Boolean {
        return when (pageKey) {
            "static_slogan_consent",
            "login_and_consent_age_gate",
            "static_push_page",
            "login_and_consent_login" -> {
                activity?.let {
                    val immersionBar = ImmersionBar.LJIIZILJ(it)
                    TuxImmersionBar(it, immersionBar).run {
                        LIZJ(true, false)
                        LIZLLL()
                    }
                }
                true
            }

            else -> {
                if ("nuj" == pageKey ||
                    AbTestManager.abTestGroup() == 2
                ) {
                    when (val mode = FeatureFlags122.resolveMode(pageKey)) {
                        // Mode DEFAULT_STYLE leaves the bar untouched and returns false.
                        DEFAULT_STYLE -> false
                        else -> {
                            // Any other mode applies the bar, and only mode 1 passes true; for
                            // example, mode 2 applies it with false and returns false.
                            val styled = mode == 1
                            activity?.let {
                                val immersionBar = ImmersionBar.LJIIZILJ(it)
                                TuxImmersionBar(it, immersionBar).run {
                                    LIZJ(styled, false)
                                    LIZLLL()
                                }
                            }
                            styled
                        }
                    }
                } else {
                    false
                }
            }
        }
    }
}
