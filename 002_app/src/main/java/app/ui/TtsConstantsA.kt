/*
 * Defines ttsKeys, a lazily created set of strings that is empty.
 */
package app.ui

val ttsKeys = LazyFactory.create {
    setOf<String>()
}
