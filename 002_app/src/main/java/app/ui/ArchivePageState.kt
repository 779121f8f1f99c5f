/*
 * Archive page view state; defaults to loading, normal mode, no list.
 */
package app.ui

data class ArchivePageState(
    val pageStatus: ArchivePageStatus = ArchivePageStatus.LOADING,
    val listMode: ListMode = ListMode.NORMAL,
    val chatItemList: List<ChatItem>? = null
) : ViewState
