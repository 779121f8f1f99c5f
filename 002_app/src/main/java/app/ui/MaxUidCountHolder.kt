/*
 * Holds a lazily created value that caps how many distinct uids the mention check sends.
 */
package app.ui

object MaxUidCountHolder {

    val lazyValue = LazyFactory.create(94)
}
