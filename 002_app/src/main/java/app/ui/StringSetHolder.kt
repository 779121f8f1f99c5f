/*
 * Shares one mutable HashSet. The lazy value returns that same set, so later additions show
 * through it.
 */
package app.ui

object StringSetHolder {
    val stringSet = HashSet<String>()
    val lazyStrings: LazyValue<Set<String>> = LazyFactory.create { stringSet }
}
