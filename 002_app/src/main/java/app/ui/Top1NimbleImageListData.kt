/*
 * Image list card data; items match only when the image list and the page flag are both equal, and
 * no change payload is ever produced.
 */
package app.ui

data class Top1NimbleImageListData(
    override val imageList: List<AwemeItem2>,
    override val isPage: Boolean
) : CardRenderable, ImageListItem {
    override fun areItemTheSame(other: ListItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem): Any? {
        return null
    }
}
