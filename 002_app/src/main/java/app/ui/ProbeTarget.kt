/*
 * Pairs a template key with a page key; equality and hashing compare both strings.
 */
package app.ui

data class ProbeTarget(val templateKey: String, val pageKey: String)
