/*
 * Save-new-card list item: sameness and content checks both use data-class equality, and no change
 * payload is given.
 */
package app.ui

internal data class SaveNewCardItem(val dataProvider: () -> PaymentData3) :
    ListItem2 {
    override fun areItemTheSame(otherItem: ListItem2) = otherItem == this

    override fun areContentsTheSame(otherItem: ListItem2) = otherItem == this

    override fun getChangePayload(otherItem: ListItem2): Any? = null
}
