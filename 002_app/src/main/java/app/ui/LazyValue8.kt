/*
 * Deferred FeatureFieldValue holding an optional provider function, printed as Lazy(provider=...).
 */
package app.ui

data class LazyValue8(private val provider: (() -> Any?)?) : FeatureFieldValue() {
    override fun toString(): String = "Lazy(provider=$provider)"
}
