/*
 * Stateless FieldValue: any two ProviderValue instances compare equal, and toString is a fixed
 * string.
 */
package app.ui

class ProviderValue : FieldValue() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProviderValue
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "Provider(provider=null)"
}
