/*
 * Decides whether a reminder button changed by comparing diff keys, and only when both buttons
 * exist.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton

object ReminderDiffUtil {
    @JvmStatic
    fun isReminderChanged(
        newButton: ReminderButton?,
        oldButton: ReminderButton?
    ): Boolean {
        if (oldButton == newButton) {
            return false
        }
        // If exactly one side is null, the button counts as unchanged.
        if (newButton == null || oldButton == null) {
            return false
        }
        return ReminderButton.diffKey(oldButton) != ReminderButton.diffKey(newButton)
    }
}
