/*
 * Lazily holds the 10000 ms pause between highlight status polls.
 */
package app.ui

object HighlightPollDelay {
    @JvmField
    val delay: Lazy<Int> = lazy {
		10000
    }

}
