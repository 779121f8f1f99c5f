/*
 * Decides whether to show a tooltip on a story avatar and, if so, posts ShowTooltipRunnable to
 * that view; in all other cases it dismisses any current popup. Showing needs a visible avatar, an
 * eligible story, a per-user Keva flag stored as false, the suppression rules, and the count and
 * time limits in TooltipPrefs.
 */
package app.ui

import android.view.View
import app.lambda.ShowTooltipRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme

object SkylightTooltipHelper : TooltipController {
    var shown = false
    var currentPopup: PopupDialog? = null

    override fun showTooltip(
        story: Aweme?,
        avatarView: TuxIconView?,
        activityName: String?
    ) {
        if (avatarView != null &&
            avatarView.visibility != View.GONE &&
            StoryEligibility.isEligible(story)
        ) {
            val keva = TooltipEligibility.keva
            // The user key must exist and hold false, so an absent key blocks the tooltip. The
            // highlights entrance never gets it.
            if (keva.contains(TooltipEligibility.userKey()) &&
                !keva.getBoolean(TooltipEligibility.userKey(), false) &&
                (!StoryHighlightsHelper.isTooltipEnabled() || !TooltipEligibility.suppressed) &&
                activityName != "STORY_ENTRANCE_HIGHLIGHTS"
            ) {
                if (canShowTooltip()) {
                    HandlerHook.viewPost(avatarView, ShowTooltipRunnable(avatarView, story, 79))
                }
                // Returns without dismissing, even when the limits block a new tooltip.
                return
            }
        }
        dismissTooltip()
    }

    // At most three times, and not again within a day.
    private fun canShowTooltip(): Boolean {
        val keva = TooltipPrefs.keva
        // The timestamp is in seconds, and its default of 0 lets a first tooltip through. Example:
        // after a tooltip at t, the next one may come only after t + 86400.
        return keva.getInt("tooltip_displayed_count", 0) < 3 &&
                System.currentTimeMillis() / 1000 - keva.getLong("tooltip_displayed_timestamp", 0) > 86400
    }


    override fun dismissTooltip() {
        currentPopup?.dismiss()
    }

    override fun recordTooltipShown() {
        with(TooltipPrefs.keva) {
            // Storing 3 makes the count check in canShowTooltip fail from now on.
            storeInt("tooltip_displayed_count", 3)
        }
    }
}
