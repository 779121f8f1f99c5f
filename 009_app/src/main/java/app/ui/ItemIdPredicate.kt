/*
 * Tests an IdentifiableItem by exact string equality between its id and the given id.
 */
package app.ui

class ItemIdPredicate(
    val id: String
) : Function1<IdentifiableItem, Boolean> {
    override fun invoke(data: IdentifiableItem): Boolean {
        return data.id == id
    }
}
