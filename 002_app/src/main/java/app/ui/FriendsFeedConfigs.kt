/*
 * Holds the feed config setting, read once on first access.
 */
package app.ui

val feedConfigLazy: Lazy<Any?> = lazy { readSettingValue("feedConfig") }
