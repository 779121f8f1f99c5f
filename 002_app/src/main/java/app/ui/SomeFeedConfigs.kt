/*
 * Lazily reads the someFeedConfig setting once, on first access.
 */
package app.ui

val someFeedConfigLazy: Lazy<Any?> = lazy { readSettingValue("someFeedConfig") }
