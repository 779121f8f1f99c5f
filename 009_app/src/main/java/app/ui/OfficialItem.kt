/*
 * Describes an official content item identified by its itemId, where the drawable, image URL and
 * limited label may each be null.
 */
package app.ui

data class OfficialItem(
    val itemId: String,
    val drawableRes: Int?,
    val imageUrl: String?,
    val title: String,
    val limitedLabelText: String?
) : ContentItem() {
    override fun getId(): String = itemId

    override fun toString(): String =
        "Official(id=$itemId, drawableRes=$drawableRes, imageUrl=$imageUrl, title=$title, limitedLabelText=$limitedLabelText)"
}
