/*
 * FieldValue that wraps a FeatureFieldValue and prints as Context(value=...).
 */
package app.ui

data class ContextValue(val value: FeatureFieldValue) : FieldValue() {
    override fun toString(): String = "Context(value=$value)"
}
