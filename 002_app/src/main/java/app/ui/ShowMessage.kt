/*
 * Cart SKU event asking the UI to show the given message text.
 */
package app.ui

data class ShowMessage(val message: String) : CartSkuEvent
