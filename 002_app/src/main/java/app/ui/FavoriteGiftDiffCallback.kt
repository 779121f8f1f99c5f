/*
 * Diffs FavoriteGiftItem rows: identity is the gift id and contents compare the fields a cell
 * shows. Both methods cast their arguments, so any other row type throws ClassCastException.
 */
package app.ui

class FavoriteGiftDiffCallback : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as FavoriteGiftItem).id == (newItem as FavoriteGiftItem).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as FavoriteGiftItem
        newItem as FavoriteGiftItem
        // Images are compared by the value extract() returns; a missing image compares as null.
        val oldUrls = if (oldItem.image != null) oldItem.image.extract() else null
        val newUrls = if (newItem.image != null) newItem.image.extract() else null
        // count, actionUrl and schemeInfo are left out, so changes to them alone are not a content
        // change.
        val contentsTheSame = (
                oldItem.id == newItem.id && oldItem.type == newItem.type
                        && oldUrls == newUrls && oldItem.name == newItem.name
                        && oldItem.price == newItem.price && oldItem.isAdded == newItem.isAdded
                        && oldItem.isDisabled == newItem.isDisabled
                )
        return contentsTheSame
    }
}
