package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object StoryHighlightsHelper {

    val keva = Keva.getRepo("story_highlights")

    /**
     * Volatile so a write on one thread is seen by readers on others.
     */
    @Volatile
    var initialized = false

    // Built on every call so the key follows the current user
    val tooltipTextSharePref: String
        get() {
            val uid = (pluggableSpi(IUserService::class.java) as IUserService?)
                ?.currentUser?.uid
            // With no user service or current user, uid renders as "null", so all such cases share
            // one key.
            return "STORY_HIGHLIGHTS_CREATE_TOOLTIP_SHOW_$uid"
        }
}
