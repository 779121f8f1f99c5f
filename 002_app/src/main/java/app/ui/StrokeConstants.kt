/*
 * Shared stroke defaults, lazily created on first access as a copy of the default.
 */
package app.ui

val strokeDefaults by lazy { StrokeDefaults.Default.copy() }
