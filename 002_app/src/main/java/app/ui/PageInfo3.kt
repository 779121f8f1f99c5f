/*
 * Pagination flag and cursor; toString prints it under the name PageInfo.
 */
package app.ui

data class PageInfo3(
    val hasNextPage: Boolean,
    val cursor: String?
) {
    override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, cursor=$cursor)"
}
