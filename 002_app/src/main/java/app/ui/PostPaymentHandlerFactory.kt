/*
 * Picks the guide presenter for an action type; unknown types get the shared
 * UnsupportedActionHandler object.
 */
package app.ui

object PostPaymentHandlerFactory {

    fun handlerFor(actionType: String): PostPaymentGuidePresenter = when (actionType) {
        "VISA_PAYMENT_SIGNAL" -> PostPaymentGuideHandler2()
        "AFTER_PAYMENT_BIND_RETAIN" -> PostPaymentGuideHandler()
        else -> UnsupportedActionHandler
    }
}
