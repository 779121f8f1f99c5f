/*
 * Handles clicks for several unrelated screens by branching on `$keyfieldIndex` and casting
 * `target` to the type that branch expects, with `flag` choosing between two actions. Index 0
 * confirms or cancels a login approval. Indices 1 to 3 debounce, record tracking and open the
 * avatar editor. Index 4 dismisses a login panel. Index 5 logs a popup choice and closes the
 * popup. A `target` that does not match its index's type makes the cast throw.
 */
package listeners

import android.view.View
import app.ui.AccountService
import app.ui.AiMeEntrance
import app.ui.AiMeTracker
import app.ui.AlgoRefreshPopupView
import app.ui.BaseLoginPanel
import app.ui.ClickDebouncer
import app.ui.EventTracker2
import app.ui.MapUtils2
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageV2Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INUJAgeGateRemoveLoginService
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import com.ss.android.ugc.tiktok.pns.feedsafety.api.algorefresh.IAlgoRefreshService

/**
 * `target` and `flag` are mutable and are read only when a click arrives, so changing them affects
 * later clicks.
 */
class FlaggedClickListener(
    var target: Any?,
    var flag: Boolean,
    val `$keyfieldIndex`: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // An index outside 0..5 matches no branch and the click does nothing.
        when (`$keyfieldIndex`) {
            0 -> {
                if (flag) {
                    (target as ConfirmLoginPageV2Fragment).confirmLogin()
                } else {
                    (target as ConfirmLoginPageV2Fragment).cancelLogin()
                }
            }
            1 -> {
                // A debounced click returns before anything is recorded or opened.
                if (ClickDebouncer.isFastClick(view)) return
                AiMeTracker.recordFlag(flag)
                AiMeTracker.logEntrance(AiMeEntrance.EDIT_PHOTO_OR_AVATAR.value)
                (target as MusProfileEditFragment).openAvatarEditor()
            }
            2 -> {
                if (ClickDebouncer.isFastClick(view)) return
                AiMeTracker.recordFlag(flag)
                (target as MusProfileEditFragment).openAvatarEditor()
                // Same as index 1 except the entrance is logged after the editor opens rather than
                // before.
                AiMeTracker.logEntrance(AiMeEntrance.EDIT_PHOTO_OR_AVATAR.value)
            }
            3 -> {
                if (ClickDebouncer.isFastClick(view)) return
                AiMeTracker.recordFlag(flag)
                (target as MusProfileEditFragment).openAvatarEditor()
                AiMeTracker.logEntrance(AiMeEntrance.EDIT_PHOTO_OR_AVATAR.value)
            }
            4 -> {
                val panel = target as BaseLoginPanel
                if (flag) {
                    AccountService.reportPanelEvent(1, 4, panel)
                    // A missing service counts as false, so both services must exist and agree
                    // before the panel skips to watch.
                    if (pluggableSpi(INUJAgeGateRemoveLoginService::class.java)?.isEnabled() == true) {
                        val iNewUserJourneyService =
                            pluggableSpi(INewUserJourneyService::class.java)
                        if (iNewUserJourneyService?.shouldSkipToWatch(panel.loginParams) == true) {
                            // The return keeps the fallback dismiss below from running a second
                            // time.
                            panel.dismiss("skip_to_watch", true)
                            return
                        }
                    }
                    // Reached when `flag` is set but the age-gate skip does not apply.
                    panel.dismiss("skip_to_watch", false)
                } else {
                    panel.dismiss("click_x", false)
                }
            }
            5 -> {
                val popup = target as AlgoRefreshPopupView
                if (flag) {
                    // `enter_from` falls back to an empty value when the share package, its extras
                    // or the key are absent.
                    EventTracker2.logEvent("why_this_post_popup_click", MapUtils2.mapOfPairs("popup_id" to "why_this_post_algo_refresh", "enter_from" to (popup.sharePackage?.extras?.getString("panel_source") ?: ""), "action" to "stop_refresh"))
                    // Only this branch stops the refresh; both branches log the same event and
                    // differ only in `action`.
                    pluggableSpi(IAlgoRefreshService::class.java)?.stopRefresh()
                } else {
                    EventTracker2.logEvent("why_this_post_popup_click", MapUtils2.mapOfPairs("popup_id" to "why_this_post_algo_refresh", "enter_from" to (popup.sharePackage?.extras?.getString("panel_source") ?: ""), "action" to "ok"))
                }
                // The popup closes whichever button was pressed.
                popup.popupPanel.close()
            }
        }
    }
}
