package app.ui

import android.app.Activity

/**
 * Returns the title of the "more" channel from the activity, null for all other keys.
 */
class ActivityChannelTitle(@JvmField val activity: Activity?) : Function1<Any?, String?> {
    /**
     * Returns null for "more" when no activity is attached.
     */
    override fun invoke(channel: Any?): String? {
        return when (channel) {
            "more" -> if (activity != null) activity.getString(2131836526) else null
            else -> null
        }
    }
}
