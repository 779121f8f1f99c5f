/*
 * View model state holding the payment footer item, null by default.
 */
package app.ui

data class PaymentInfoState(val paymentInfoListVO: FooterItem? = null) : ViewModelState
