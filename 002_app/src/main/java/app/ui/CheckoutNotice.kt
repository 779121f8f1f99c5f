/*
 * Checkout notice data; message is required, title and button texts are nullable.
 */
package app.ui

data class CheckoutNotice(
  val id: Long,
  val title: String?,
  val message: String,
  val source: CheckoutSource,
  val presentation: CheckoutPresentation,
  val positiveAction: ErrorScope,
  val positiveText: String?,
  val negativeText: String?,
)
