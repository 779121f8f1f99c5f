package app.ui

/**
 * The customer must select product options before proceeding.
 *
 * @property message Human-readable error message.
 */
data class SkuRequired(val message: String = "Please select product options.") : CartActionState
