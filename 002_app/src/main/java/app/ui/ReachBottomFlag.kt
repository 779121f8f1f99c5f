/*
 * Reads a boolean pref once, on the first call; anything but true gives false.
 */
package app.ui

object ReachBottomFlag {

    private val flag by lazy { LegacyPrefAdapter.get("46", false) == true }

    fun isReachBottomTrackingEnabled(): Boolean {
        return flag == true
    }
}
