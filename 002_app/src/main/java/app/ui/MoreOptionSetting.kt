/*
 * Lazily loads the more-options configuration once, on first value access.
 */
package app.ui

object MoreOptionSetting {
    val moreOptionSetting = lazy { MoreOptionConfig.load() }
}
