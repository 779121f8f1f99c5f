/*
 * Holds a lazily created value that limits how many chunk requests the mention check runs at once.
 */
package app.ui

object MaxParallelRequestsHolder {

    val lazyValue = LazyFactory.create(91)
}
