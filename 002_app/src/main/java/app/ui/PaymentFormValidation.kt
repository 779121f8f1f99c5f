/*
 * Carries a field's raw value and its validation error, which is null when the value passes.
 */
package app.ui

data class PaymentFormValidation(
    val rawValue: String,
    val errorMessage: String?
) {
    override fun toString(): String {
        return "PaymentMethodFormValidation(rawValue=$rawValue, errorMessage=$errorMessage)"
    }
}
