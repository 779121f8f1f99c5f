/*
 * FeatureFieldValue that holds any non-null value directly and prints as Direct(value=...).
 */
package app.ui

data class DirectValue(val value: Any) : FeatureFieldValue() {
    override fun toString(): String = "Direct(value=$value)"
}
