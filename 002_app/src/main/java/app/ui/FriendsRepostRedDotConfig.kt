/*
 * Lazily reads the red dot setting once, on first access.
 */
package app.ui

val redDotLazy: Lazy<Any?> = lazy { readSettingValue("redDotConfig") }
