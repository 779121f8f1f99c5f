/*
 * Holds one validation rule: its type, an optional value and an optional error message.
 */
package app.ui

data class FormRule(val type: RuleType, val value: String?, val errorMessage: String?) {
    override fun toString(): String {
        return "PaymentMethodFormRule(type=$type, value=$value, errorMessage=$errorMessage)"
    }
}
