/*
 * Two independent lazies each fetch a String setting once, with a null default.
 */
package app.ui

object LazyConfigPair {
    val firstLazy = lazy { SettingsReader.get(String::class.java, null) }
    val secondLazy = lazy { SettingsReader.get(String::class.java, null) }
}
