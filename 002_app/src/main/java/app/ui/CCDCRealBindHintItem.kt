/*
 * A list item that carries a PaymentData3 provider; every diff check uses data-class equality on
 * that provider.
 */
package app.ui

data class CCDCRealBindHintItem(
  val dataProvider: () -> PaymentData3
) : ListItem2 {
  override fun areItemTheSame(other: ListItem2): Boolean = other == this
  override fun areContentsTheSame(other: ListItem2): Boolean = other == this
  override fun getChangePayload(other: ListItem2): Any? = null
}
