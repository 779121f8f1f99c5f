/*
 * Lazily creates one shared AtomicReference to a String that starts as null.
 */
package app.ui

object LazyKeyHolderC {
    @JvmField
    val value = lazy {
        java.util.concurrent.atomic.AtomicReference<String>(null)
    }
}
