/*
 * Holds a boolean pref read once on first access; anything but true gives false.
 */
package app.ui

object FriendsV3FlagHolderA {

    val flag by lazy { LegacyPrefAdapter.get("22", false) == true }
}
