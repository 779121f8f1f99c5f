/*
 * View state for the sub-cashier screen. The items and the trigger fields are wrapped in
 * ValueHolder5, and each field defaults to an empty list, false or null.
 */
package app.ui

data class SubCashierState(
    val inputText: String? = null,
    val items: ValueHolder5<List<PaymentOptionHolder>> = ValueHolder5(emptyList()),
    val showSearchBar: Boolean = false,
    val closeType: CloseType2? = null,
    val triggerClickLog: ValueHolder5<Any?>? = null,
    val clearSearchFocus: ValueHolder5<Any?>? = null,
) : ViewState
