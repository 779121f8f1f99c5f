/*
 * Supplies a lazy value holding an empty set of strings.
 */
package app.ui

object KeySetHolder {
    val keys: LazyValue<Set<String>> = LazyFactory.create { emptySet<String>() }
}
